/*
 * Keeps the state of a paused UnreadMessagesInteractor.loadUnreadCount call, along with a
 * MutableStateFlow reference kept between steps. On resume it records the result, flags the label
 * and calls loadUnreadCount again with itself as the only argument.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UnreadMessagesInteractor interactor;
    public Object result;
    public int label;
    public MutableStateFlow bonusesFlow;

    public StateContinuation(UnreadMessagesInteractor interactor, Continuation continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.interactor.loadUnreadCount(this);
    }
}
