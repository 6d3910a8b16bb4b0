/*
 * suspend lambda that, when run, reports the "enter_code_screen" event to two analytics trackers
 * in turn and finishes without suspending. invoke builds a fresh copy through create and runs it
 * with Unit
 */
package app.bonus.flow;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class EnterCodeScreenTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public EnterCodeScreenTracker(Continuation continuation) {
        super(2, continuation);
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new EnterCodeScreenTracker(continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        return ((EnterCodeScreenTracker) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // a failed result is rethrown here, so nothing is tracked for it
        ResultKt.throwOnFailure(result);
        AnalyticsTracker[] trackers = {AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth};
        // the bound 2 must match the array length; a tracker added to the array without raising
        // this bound would never be called
        for (int i = 0; i < 2; i++) {
            trackers[i].track("enter_code_screen");
        }
        return Unit.INSTANCE;
    }
}
