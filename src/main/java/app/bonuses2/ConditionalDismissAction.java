/*
 * Coroutine body that, when the animate flag is false, dismisses the captured Controller and then
 * hides the Host; when the flag is true it does nothing and completes at once. The three captured
 * values are fixed at construction and copied into each new instance by create, and invoke builds
 * such a copy and runs it to the end without suspending.
 */
package app.bonuses2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import z1.Controller;
import z1.Host;

public final class ConditionalDismissAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $animate;
    public final Controller $sheetState;
    public final Host $host;

    public ConditionalDismissAction(boolean animate, Controller controller, Host host, Continuation continuation) {
        super(2, continuation);
        this.$animate = animate;
        this.$sheetState = controller;
        this.$host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured values carry over to the new instance.
        boolean animate = this.$animate;
        Controller controller = this.$sheetState;
        Host host = this.$host;
        return new ConditionalDismissAction(animate, controller, host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ConditionalDismissAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Dismiss runs before setVisible(false), so the host is hidden only after the controller
        // has been dismissed.
        if (!this.$animate) {
            this.$sheetState.dismiss();
            this.$host.setVisible(false);
        }
        return Unit.INSTANCE;
    }
}
