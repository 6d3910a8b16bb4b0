package app.search

import app.supergroup.OnBackClickEvent
import app.supergroup.OnSearchClickEvent
import app.supergroup.SuperGroupViewModel

/**
 * Clicks of the super group header's icons: kind 0 is the back icon, any other kind the search
 * icon.
 */
internal class SearchHeaderClick(
    private val viewModel: SuperGroupViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.dispatch(OnBackClickEvent())
            else -> viewModel.dispatch(OnSearchClickEvent())
        }
    }
}
