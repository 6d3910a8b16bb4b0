package app.messages;

import kotlin.coroutines.Continuation;

import coroutine.y1_2;

/**
 * Saved state for a suspended UnreadMessagesInteractor.loadUnreadCount call; bonusesFlow is kept
 * across the suspension.
 */
public final class StateContinuation extends jh.c_2 {
    public final UnreadMessagesInteractor interactor;
    public Object result;
    public int label;
    public y1_2 bonusesFlow;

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
