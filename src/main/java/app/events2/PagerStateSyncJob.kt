/*
 * Keeps the on-screen pager and the background store in step with the screen state. When the state
 * names a non-negative page that differs from the pager's shown page, the job scrolls there
 * without animation. It then always copies the state's background into the store. scrollToPage
 * suspends, so the background is written only after the scroll returns.
 */
package app.events2

import androidx.compose.runtime.State as ObservableState
import kotlinx.coroutines.CoroutineScope as LaunchScope
import dishpagerstate.DishesPagerState
import dishusecases.PagerBackgroundStore
import dishusecases.PagerBackgroundStoreImpl
import androidx.compose.foundation.pager.PagerState as PagerController

class PagerStateSyncJob(
    private val backgroundStore: PagerBackgroundStore,
    private val screenState: ObservableState<DishesPagerState>,
    private val pagerController: PagerController
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(p1: LaunchScope) {
        val target = screenState.value.currentPage
        if (target != null) {
            if (target >= 0) {
                val shownPage = pagerController.currentPage
                val statePage = screenState.value.currentPage
                // A null or negative target skips the scroll, as does a pager already on that
                // page.
                if (statePage == null || shownPage != statePage) {
                    pagerController.scrollToPage(target)
                }
            }
        }
        // The store must be the Impl type, or the cast that follows throws.
        val background = screenState.value.backgroundState
        (backgroundStore as PagerBackgroundStoreImpl).backgroundState.setValue(background)
    }
}
