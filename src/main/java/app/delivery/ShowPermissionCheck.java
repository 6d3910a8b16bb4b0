/*
 * Coroutine body that reads the captured Compose State and calls $onFailure when its value is a
 * MainMenu. Any other value leaves both callbacks uninvoked, and the body returns Unit without
 * suspending.
 */
package app.delivery;

import address2.MainMenu;
import address2.Menu;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State $state;
    public final Function0 $onSuccess;
    public final Function0 $onFailure;

    public ShowPermissionCheck(androidx.compose.runtime.State state, Continuation continuation, Function0 function0, Function0 function02) {
        super(2, continuation);
        this.$state = state;
        this.$onSuccess = function0;
        this.$onFailure = function02;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arguments follow the constructor's order of state, continuation, $onSuccess, $onFailure.
        // Swapping the two callbacks here would make the check run the wrong one.
        return new ShowPermissionCheck(this.$state, continuation, this.$onSuccess, this.$onFailure);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPermissionCheck) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null value passes the Menu cast and fails instanceof, so nothing runs. A non-null
        // value that is not a Menu makes the cast throw ClassCastException.
        if (((Menu) this.$state.getValue()) instanceof MainMenu) {
            this.$onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
