/*
 * Holds the saved locals and resume point of a suspended call on SuspendDelegate. The saved fields
 * keep values across suspensions, label records where execution resumes, and invokeSuspend hands
 * control back to the owner's execute method.
 */
package app.client.pipeline;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object firstSaved;

    public Object secondSaved;

    public Object thirdSaved;

    public Object fourthSaved;

    public Object fifthSaved;

    public Object sixthSaved;

    public Object seventhSaved;

    public PipelineState savedState;

    public Object result;

    /**
     * Resume point of the owner's state machine, together with the flag bit that invokeSuspend
     * sets.
     */
    public int label;

    public final SuspendDelegate owner;

    public StateMachineContinuation(SuspendDelegate suspendDelegate, Continuation continuation) {
        super(continuation);
        this.owner = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before execute runs so the owner can read it when it re-enters.
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
