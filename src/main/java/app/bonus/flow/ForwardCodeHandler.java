/*
 * suspend lambda that asks an ActivityResultLauncher to launch with the notification permission
 * string kept on PhoneEntryScreen, doing nothing when that string is null
 */
package app.bonus.flow;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ForwardCodeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher callback;
    
    public ForwardCodeHandler(ActivityResultLauncher callback, Continuation continuation){
        super(2, continuation);
        this.callback = callback;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // the copy carries the same launcher, so every run launches through one registration
        return new ForwardCodeHandler(this.callback, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        return ((ForwardCodeHandler) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // read when the lambda runs, not when it is built, so the value current at execution is
        // used
        String permission = PhoneEntryScreen.notificationPermission;
        // null means there is no permission to request; the launcher is left untouched and the
        // lambda still completes with Unit
        if(permission != null) {
            this.callback.launch(permission);
        }
        return Unit.INSTANCE;
    }
}
