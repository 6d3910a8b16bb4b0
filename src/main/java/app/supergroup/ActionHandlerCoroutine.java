/*
 * Reacts to a ScrollToAction held in a Compose State by launching a PageSelectJob in the scope
 * kept by a SelectionConfig. The action is read once per run, and any other value leaves the run
 * with nothing launched. The page selection runs as its own job, so this coroutine returns without
 * waiting for the scroll to finish.
 */
package app.supergroup;

import app.pager.PageSelectJob;
import app.pager.SelectionConfig;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ActionHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the launch scope (source) and the action, state and flag handed to each
     * PageSelectJob.
     */
    public final SelectionConfig params;
    public final State actionFlow;

    public ActionHandlerCoroutine(SelectionConfig selectionConfig, State actionFlow, Continuation continuation) {
        super(2, continuation);
        this.params = selectionConfig;
        this.actionFlow = actionFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionHandlerCoroutine(this.params, this.actionFlow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((ActionHandlerCoroutine) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenAction value = (ScreenAction) this.actionFlow.getValue();
        // Every other action type, and a null value, ends the run with nothing launched.
        if (value instanceof ScrollToAction) {
            ScrollToAction scrollTo = (ScrollToAction) value;
            // Both launches differ only in the fourth PageSelectJob argument, which carries the
            // smooth flag.
            if (scrollTo.smooth) {


                // Launched in params.source rather than this coroutine's scope, so the job's
                // parent is that scope.
                BuildersKt.launch(this.params.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageSelectJob(this.params.action, this.params.state, scrollTo.position, true, 0, this.params.flag, null));
            } else {


                BuildersKt.launch(this.params.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageSelectJob(this.params.action, this.params.state, scrollTo.position, false, 0, this.params.flag, null));
            }
        }
        return Unit.INSTANCE;
    }
}
