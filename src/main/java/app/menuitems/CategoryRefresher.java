package app.menuitems;

import androidx.compose.ui.platform.k2_2;
import androidx.compose.ui.platform.m1_2;

import app.search.event.SearchMode;

import com.google.android.gms.internal.measurement.m4_2;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fires the callback only while the search mode is SELECTED_CATEGORY.
 */
public final class CategoryRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final k2_2 callback;
    public final State state;

    public CategoryRefresher(k2_2 callback, State stateFlow, Continuation continuation) {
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
        return ((CategoryRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(obj);
        // The mode is read once when the body runs; any other mode leaves the callback untouched.
        if (m4_2.d0(this.state).b == SearchMode.SELECTED_CATEGORY) {
            k2_2 callback = this.callback;
            // A null callback is skipped; a non-null one must be an m1_2 or the cast throws.
            if (callback != null) {
                ((m1_2) callback).a();
            }
        }
        return Unit.a;
    }
}
