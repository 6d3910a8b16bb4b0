/*
 * Holds the suspended state of NearDoorToggler.toggleNearDoor. Resuming stores the incoming value
 * in result and calls toggleNearDoor again with null as its first argument and this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleNearDoorContinuation extends ContinuationImpl {
    /**
     * savedToggler is a public slot carried between suspensions, separate from the final owner,
     * and this class never reads or writes it.
     */
    public NearDoorToggler savedToggler;
    public final NearDoorToggler owner;
    public Object result;
    public int label;

    public ToggleNearDoorContinuation(NearDoorToggler nearDoorToggler, Continuation continuation) {
        super(continuation);
        this.owner = nearDoorToggler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleNearDoor(null, this);
    }
}
