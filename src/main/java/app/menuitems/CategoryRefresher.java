/*
 * A coroutine body that hides the software keyboard when the search state targets the selected
 * category. The keyboard controller and the State are captured at construction. For each new
 * coroutine, create builds a fresh copy that holds the same two references. invoke creates that
 * copy and runs it at once, and the body finishes without suspending.
 */
package app.menuitems;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.search.event.SearchMode;

import app.search.event.SearchState;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CategoryRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SoftwareKeyboardController callback;
    public final State state;

    public CategoryRefresher(SoftwareKeyboardController callback, State stateFlow, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryRefresher(this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the scope's contents and starts the body with Unit as its resume value.
        return ((CategoryRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read once when the body runs, so later state changes have no effect on this
        // run.
        if (((SearchState) this.state.getValue()).getTarget() == SearchMode.SELECTED_CATEGORY) {
            SoftwareKeyboardController callback = this.callback;
            // A null controller skips hiding, and the body still completes normally.
            if (callback != null) {
                callback.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
