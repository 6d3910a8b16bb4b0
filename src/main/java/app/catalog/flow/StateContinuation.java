/*
 * Holds the suspended state of MenuCategoriesViewModel.resolveSelectedGroup. On resume it stores
 * the result, marks index and calls resolveSelectedGroup again with itself.
 */
package app.catalog.flow;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * first and savedInt are not set here; they are left for resolveSelectedGroup to fill.
     */
    public MenuCategoriesViewModel first;
    public int savedInt;
    public Object result;
    public int index;
    public final MenuCategoriesViewModel outer;

    public StateContinuation(MenuCategoriesViewModel menuCategoriesViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = menuCategoriesViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumed continuation for the state machine.
        this.index |= Integer.MIN_VALUE;
        return this.outer.resolveSelectedGroup(this);
    }
}
