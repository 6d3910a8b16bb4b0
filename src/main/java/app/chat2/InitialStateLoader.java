/*
 * Coroutine body that sets up the negative-feedback screen state and closes the chat when no
 * feedback structure is available. It first applies the SLOT_23 transform unconditionally, then
 * reads the current value held by the view model's dislike use case. A non-null structure is
 * pushed into state through StateUpdate(24, ...), while null leads to a CloseChatEvent action. The
 * value is read once and nothing suspends.
 */
package app.chat2;

import app.basket2.UiStateTransform;
import app.coroutines.FeedbackSender;
import app.feedback2.NegativeFeedbackStructure;
import app.platform.StateUpdate;

import chat.CloseChatEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitialStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NegativeFeedbackViewModel this$0;

    public InitialStateLoader(NegativeFeedbackViewModel negativeFeedbackViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = negativeFeedbackViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialStateLoader(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((InitialStateLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiStateTransform uiStateTransform = UiStateTransform.SLOT_23;
        int stateVersion = NegativeFeedbackViewModel.STATE_VERSION;
        NegativeFeedbackViewModel negativeFeedbackViewModel = this.this$0;
        negativeFeedbackViewModel.updateState((Function1) uiStateTransform);
        // The cast throws ClassCastException if dislikeUseCase is not a FeedbackSender.
        FeedbackSender feedbackSender = (FeedbackSender) negativeFeedbackViewModel.dislikeUseCase;
        NegativeFeedbackStructure negativeFeedbackStructure = (NegativeFeedbackStructure) feedbackSender.getState().getValue();
        // unit doubles as a found flag: it stays null exactly when no structure exists, and that
        // null is what triggers the close below.
        if (negativeFeedbackStructure != null) {
            negativeFeedbackViewModel.updateState(new StateUpdate(24, negativeFeedbackStructure));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // By this point the SLOT_23 transform has already been applied, so the close still
            // follows that state change.
            negativeFeedbackViewModel.sendAction(new CloseChatEvent());
        }
        return Unit.INSTANCE;
    }
}
