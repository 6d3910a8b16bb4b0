/*
 * Continuation frame for BonusesFlow.resume, holding the owner, event sink, step, channel and a
 * saved value across suspensions. On resume it records the result and calls resume again, passing
 * itself so the saved locals are restored.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;

import kotlin.coroutines.Continuation;

public final class ResumeFrameA extends ContinuationImpl {
    public BonusesFlow owner;
    public EventSink sink;
    public ResumeStep step;
    public Channel channel;
    public Object saved;
    public Object result;
    public int label;
    public final BonusesFlow host;

    public ResumeFrameA(BonusesFlow bonusesFlow, Continuation continuation) {
        super(continuation);
        this.host = bonusesFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }
}
