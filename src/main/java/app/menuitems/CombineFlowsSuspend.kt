package app.menuitems

import androidx.compose.ui.platform.k2_2
import app.focus.ScrollFocusCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import app.tasks.g0_2

class CombineFlowsSuspend(
    private val scope1: g0_2,
    private val scope2: g0_2,
    private val scope3: g0_2,
    private val focusManager: z1.e_2,
    private val focusRequester: z1.k_2,
    private val keyboardController: k2_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(merged: CoroutineScope) {
        // Values from all three sources reach one shared collector as they arrive; no order holds
        // between sources.
        merge(scope1.f.a, scope2.f.a, scope3.f.a)
            .collect(ScrollFocusCollector(focusManager, focusRequester, keyboardController))
    }
}
