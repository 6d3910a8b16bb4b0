/*
 * Holds the suspended state of MenuCategoriesLoader.loadCategories. On resume it stores the
 * incoming result, marks flags and calls loadCategories again with itself.
 */
package app.catalog.flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MenuCategoriesLoader owner;
    /**
     * Only result, flags and outer are set in this class; owner, items and page are left for
     * loadCategories to fill.
     */
    public List items;
    public Object page;
    public Object result;
    public int flags;
    public final MenuCategoriesLoader outer;

    public LoadContinuation(MenuCategoriesLoader menuCategoriesLoader, Continuation continuation) {
        super(continuation);
        this.outer = menuCategoriesLoader;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumed continuation for the state machine.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.loadCategories(null, this);
    }
}
