/*
 * suspend lambda that, on each run, tells the captured RegistrationViewModel a screen opened with
 * an OpenCodeEffect, then completes with Unit without suspending
 */
package app.bonus.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PersonalDataCheckedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationViewModel viewModel;
    
    public PersonalDataCheckedHandler(RegistrationViewModel viewModel, Continuation continuation){
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // the copy shares the same view model, so repeated runs all report to one instance
        return new PersonalDataCheckedHandler(this.viewModel, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        return ((PersonalDataCheckedHandler) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // a failed result throws here before the view model hears anything
        ResultKt.throwOnFailure(result);
        // a new effect object is built per run; effects carry no fields, so nothing is shared
        // between calls
        ScreenOpenedEvent event = new ScreenOpenedEvent(new OpenCodeEffect());
        this.viewModel.onScreenOpened(event);
        return Unit.INSTANCE;
    }
}
