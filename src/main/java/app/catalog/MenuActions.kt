/*
 * A no-argument callback whose kind, fixed at construction, selects one of six view-model actions.
 * They are declining a request, sending a pending store-review prompt, confirming or declining the
 * cancel dialog, tracking a menu click, or triggering the event channel.
 */
package app.catalog

import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.state.HideReviewPrompt
import kotlinx.coroutines.launch

class MenuActions(private val viewModel: CatalogViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.respondToRequest(false)
            1 -> {
                val state = viewModel.menuState
                val prompt = state.value.storeReview
                // Nothing happens when no review prompt is pending.
                if (prompt != null) {
                    viewModel.viewModelScope.launch { ReviewPromptSender(viewModel, prompt).run() }
                    // The prompt is hidden right after the send is launched, without waiting for
                    // it to finish.
                    viewModel.updateState(state, HideReviewPrompt)
                }
            }
            2 -> {
                viewModel.dismissCancelDialog(true)
                val trackers = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
                // Both trackers log the same event, so each switch is counted once per tracker.
                for (i in 0 until 2) {
                    val tracker = trackers[i]
                    tracker.logEvent("address_switched", Pair("source", "suggestion_popup"))
                }
            }
            3 -> {
                viewModel.dismissCancelDialog(false)
                val trackers = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
                for (i in 0 until 2) {
                    trackers[i].logEvent("not_here")
                }
            }
            4 -> {
                viewModel.viewModelScope.launch { MenuClickTracker(viewModel).run() }
            }
            else -> viewModel.eventChannel.trigger()
        }
    }
}
