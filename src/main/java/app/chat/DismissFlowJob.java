/*
 * Coroutine body that either sends OnResumeEvent(false) to the ChatViewModel or drops input focus,
 * depending on $shouldDismiss. create copies the four captured values into a new instance bound to
 * the given continuation, and invoke runs that copy at once with Unit. The body never suspends, so
 * it finishes in its first call.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissFlowJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager $onResult;
    public final ChatViewModel $navigator;
    public final Boolean $shouldDismiss;
    public final androidx.compose.ui.focus.FocusRequester onDismiss;

    public DismissFlowJob(Boolean shouldDismiss, androidx.compose.ui.focus.FocusRequester onDismiss, androidx.compose.ui.focus.FocusManager onResult, ChatViewModel navigator, Continuation continuation) {
        super(2, continuation);
        this.$shouldDismiss = shouldDismiss;
        this.onDismiss = onDismiss;
        this.$onResult = onResult;
        this.$navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissFlowJob(this.$shouldDismiss, this.onDismiss, this.$onResult, this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DismissFlowJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any side effect takes place.
        kotlin.ResultKt.throwOnFailure(result);
        // The Boolean is unboxed here, so it must be non-null. True goes only to the view model,
        // and false touches only focus.
        if (this.$shouldDismiss) {
            app.chat.screen.OnResumeEvent event = new app.chat.screen.OnResumeEvent(false);
            this.$navigator.onEvent(event);
        } else {
            // Focus is first freed from the requester, then cleared through the manager without
            // forcing.
            this.onDismiss.freeFocus();
            this.$onResult.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
