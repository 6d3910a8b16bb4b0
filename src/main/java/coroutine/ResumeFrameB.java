/*
 * Continuation frame for UiController.resume that keeps a saved value and an event sink across
 * suspension. On resume it stores the result, sets the label's sign bit and re-enters resume with
 * itself.
 */
package coroutine;

import app.ui.UiController;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeFrameB extends ContinuationImpl {
    public Object result;
    public int label;
    public Object saved;
    public EventSink sink;
    public final UiController host;

    public ResumeFrameB(UiController uiController, Continuation continuation) {
        super(continuation);
        this.host = uiController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }
}
