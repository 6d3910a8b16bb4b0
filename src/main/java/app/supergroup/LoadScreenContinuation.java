/*
 * Keeps the locals of a suspended SuperGroupViewModel.buildMenuItems call, such as its iterator,
 * cache map, collections, current categories, item list and index, so the loop can continue from
 * the same element.
 */
package app.supergroup;

import app.model.MenuCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class LoadScreenContinuation extends ContinuationImpl {
    public SuperGroupViewModel viewModel;

    public Iterator iterator;
    public Map cache;
    public Collection pending;
    public Collection entries;
    public List sections;
    public MenuCategory section;
    public MenuCategory header;

    public List items;
    public int index;
    public Object result;
    public int state;

    public final SuperGroupViewModel owner;

    public LoadScreenContinuation(SuperGroupViewModel referrer, Continuation completion) {
        super(completion);
        this.owner = referrer;
    }

    // Stores the resumed result and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit to mark re-entry and keeps the label in
        // the low bits unchanged.
        this.state |= Integer.MIN_VALUE;
        // Only this continuation carries data into the re-entered call; every other argument is
        // null or zero.
        return SuperGroupViewModel.buildMenuItems(this.owner, null, null, null, 0, this);
    }
}
