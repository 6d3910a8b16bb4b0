/*
 * Launches a press-start action with the offset, waits for the press result, then launches a
 * press-end action with that boolean, both sharing the state and controller.
 */
package app.adapters

class SearchQueryCollector(
    val scope: lk.g0_2,
    val stateHolder: androidx.compose.runtime.MutableState,
    val controller: u0.n_2
) : suspend (s0.q2_2, a2.c_2) -> Unit {

    override suspend fun invoke(query: s0.q2_2, offset: a2.c_2) {
        j0.e_2.j0(scope, null, 0, PressStartAction(stateHolder, offset.a_4, controller, null), 3)
        // Suspends until the press is released or cancelled
        val booleanValue = query.c()
        j0.e_2.j0(scope, null, 0, PressEndAction(stateHolder, booleanValue, controller, null), 3)
    }
}
