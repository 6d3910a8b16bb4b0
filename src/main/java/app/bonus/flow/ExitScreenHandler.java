/*
 * suspend lambda holding a Controller whose exit it calls once per run, then returns Unit without
 * suspending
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

public final class ExitScreenHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Controller router;
    
    public ExitScreenHandler(Controller router, Continuation continuation){
        super(2, continuation);
        this.router = router;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // the new instance reuses this router, so all runs act on the same controller
        return new ExitScreenHandler(this.router, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        // the first argument is cast to CoroutineScope; any other type throws ClassCastException
        // and the body never runs
        return ((ExitScreenHandler) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // exit is reached only when the incoming result is not a failure
        ResultKt.throwOnFailure(result);
        this.router.exit();
        return Unit.INSTANCE;
    }
}
