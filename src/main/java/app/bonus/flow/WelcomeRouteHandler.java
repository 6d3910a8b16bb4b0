/*
 * suspend lambda that, each time it runs, reports an opened screen carrying an OpenPhoneEffect to
 * the captured RegistrationViewModel and returns Unit without suspending
 */
package app.bonus.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class WelcomeRouteHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationViewModel viewModel;
    
    public WelcomeRouteHandler(RegistrationViewModel viewModel, Continuation continuation){
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // the copy keeps the same view model, so every run reports to one instance
        return new WelcomeRouteHandler(this.viewModel, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        return ((WelcomeRouteHandler) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // a failed result throws before anything is reported
        ResultKt.throwOnFailure(result);
        // a fresh OpenPhoneEffect is wrapped in a ScreenOpenedEvent for each run
        ScreenOpenedEvent event = new ScreenOpenedEvent(new OpenPhoneEffect());
        this.viewModel.onScreenOpened(event);
        return Unit.INSTANCE;
    }
}
