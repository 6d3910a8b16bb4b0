/*
 * Coroutine body that walks the entry set currently held in a Compose State and, for each entry,
 * calls c on the navigator's b() object unless the entry is in that object's e list or in the
 * excluded set. create copies the three captured values into a new instance bound to the given
 * continuation, and invoke runs that copy at once with Unit. The body has no suspension points, so
 * one call does all the work and returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.State;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import m5.p0_2;

public final class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Entries in this set are never passed to c, even when absent from the e list.
     */
    public final t1.t_2 d;
    public final State b;
    public final m_2 c;

    public j_2(State entries, m_2 navigator, t1.t_2 excluded, Continuation continuation) {
        super(2, continuation);
        this.b = entries;
        this.c = navigator;
        this.d = excluded;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new j_2(this.b, this.c, this.d, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((j_2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(result);
        // Completes every entry that is neither still transitioning nor excluded.
        for (m5.k_2 entry : (Set<m5.k_2>) this.b.getValue()) {
            // The field is typed m_2 but used as an m5.p0_2, whose b() supplies both the e list
            // checked here and the c call below.
            p0_2 navigator = this.c;
            if (!((List) navigator.b().e.getValue()).contains(entry) && !this.d.contains(entry)) {
                navigator.b().c(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
