/*
 * Coroutine body that reads the current ScreenAction from a Compose State once and turns it into
 * at most one callback. Take-image events hide the keyboard and pass their name to onMessage,
 * close events call onClose, and image-display events pass their image URL to onFailure. create
 * rebinds the five captured values to a new continuation and invoke runs that copy right away. Any
 * other value, including null, produces no callback.
 */
package app.chat;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateEffectJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final State stateFlow;
    public final SoftwareKeyboardController focusHandler;
    public final Function1 onFailure;
    public final Function0 onClose;
    public final Function1 onMessage;

    public StateEffectJob(SoftwareKeyboardController focusHandler, Function1 onMessage, Function0 onClose, Function1 onFailure, State stateFlow, Continuation continuation) {
        super(2, continuation);
        this.focusHandler = focusHandler;
        this.onMessage = onMessage;
        this.onClose = onClose;
        this.onFailure = onFailure;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateEffectJob(this.focusHandler, this.onMessage, this.onClose, this.onFailure, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StateEffectJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only the value present when the body runs is handled; a later change is seen only if the
        // body is started again.
        app.chat.screen.ScreenAction screenAction = (app.chat.screen.ScreenAction) this.stateFlow.getValue();
        // The branches are exclusive and are tested in this order.
        if (screenAction instanceof app.chat.screen.OpenTakeImageScreenEvent) {
            SoftwareKeyboardController focusHandler = this.focusHandler;
            // Without a keyboard controller the name is still delivered, just without hiding the
            // keyboard first.
            if (focusHandler != null) {
                focusHandler.hide();
            }
            String screenName = ((app.chat.screen.OpenTakeImageScreenEvent) screenAction).getName();

            this.onMessage.invoke(screenName);
        } else if (screenAction instanceof app.chat.screen.CloseScreenEvent) {
            this.onClose.invoke();
        } else if (screenAction instanceof app.chat.screen.OpenImageDisplayScreenEvent) {
            String imageUrl = ((app.chat.screen.OpenImageDisplayScreenEvent) screenAction).imageUrl;

            this.onFailure.invoke(imageUrl);
        }
        return Unit.INSTANCE;
    }
}
