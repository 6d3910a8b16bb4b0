/*
 * Runs when the search screen opens: it waits half a second, requests focus through the given
 * focus requester, and then sends the screen-opened event to the view model.
 */
package app.menuitems

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.search.event.OnScreenOpenedEvent

class SearchDebounce(
    val focusRequester: FocusRequester,
    val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(500L)
        focusRequester.requestFocus()
        viewModel.onEvent(OnScreenOpenedEvent())
    }
}
