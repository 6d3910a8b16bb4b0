/*
 * suspend lambda capturing a Controller; each run calls its exit once and completes at once with
 * Unit
 */
package app.bonus.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import control.Controller;

public final class ExitFlowHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Controller router;
    
    public ExitFlowHandler(Controller router, Continuation continuation){
        super(2, continuation);
        this.router = router;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // the copy keeps the same router, so every run exits through the controller captured at
        // construction
        return new ExitFlowHandler(this.router, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        // casting the first argument to CoroutineScope makes any other type fail with
        // ClassCastException before the body runs
        return ((ExitFlowHandler) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // a failed result throws here before exit is called, so a failure never triggers an exit
        ResultKt.throwOnFailure(result);
        this.router.exit();
        return Unit.INSTANCE;
    }
}
