/*
 * Keeps the saved page, items, loader and label of a suspended MenuStateCollector.collectMenu
 * call, so that call can continue from where it stopped.
 */
package app.supergroup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class LoadPageContinuation extends ContinuationImpl {
    public int page;
    public List items;
    public Object result;
    public int state;

    public final MenuStateCollector owner;

    public MenuStateCollector loader;


    public LoadPageContinuation(MenuStateCollector referrer, Continuation completion) {
        super(completion);
        this.owner = referrer;
    }

    // Stores the resumed result and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit, marking re-entry, while the low bits that
        // hold the label stay intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectMenu(null, this);
    }
}
