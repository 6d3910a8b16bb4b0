/*
 * Collects the view model's repository pages into a collector built around the view model, as a
 * resumable two-state machine keyed on label. State 0 reads the pages from the repository,
 * transforms them through z4.u_2 and m4_2.z0, and starts collecting. State 1 finishes after a
 * resume, and any other label throws.
 */
package app.events2

import androidx.compose.ui.platform.h3_2
import com.google.android.gms.internal.measurement.m4_2
import kotlin.coroutines.Continuation

public class CollectPagesCoroutine(
    public val viewModel: DishesPagerViewModel,
    continuation: Continuation<*>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectPagesCoroutine(viewModel, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through create, so label starts at 0 and the first
        // branch always runs.
        return (create(p1, p2 as Continuation<*>) as CollectPagesCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dh.p_2.b(result)
        } else {
            dh.p_2.b(result)
            val owner = viewModel
            val pages: ok.i_2 = (owner.repository as ah.q_2).b()
            val mappedPages: ok.f_2 = m4_2.z0(z4.u_2(pages, 22))
            val collector = h3_2(10, owner)
            // Set before collecting so that, if collection suspends, the later resume enters the
            // state 1 branch instead of starting over.
            label = 1
            if (mappedPages.c(collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
