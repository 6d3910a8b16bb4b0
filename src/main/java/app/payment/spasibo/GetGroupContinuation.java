/*
 * Saved state for GroupRepository.getGroup; unlike the others, the resume value goes into input,
 * and getGroup is then reentered with this object.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetGroupContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Object result;
    public final GroupRepository this$0;

    public GetGroupContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit in label lets getGroup see that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGroup(null, this);
    }
}
