/*
 * Merges the interaction streams of three lazy lists into one flow. Every interaction goes to a
 * ScrollFocusCollector holding the focus manager, focus requester and keyboard controller. The
 * scope argument is not used. The call suspends for as long as the merged flow keeps collecting.
 */
package app.menuitems

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.focus.ScrollFocusCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class CombineFlowsSuspend(
    private val scope1: LazyListState,
    private val scope2: LazyListState,
    private val scope3: LazyListState,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(merged: CoroutineScope) {
        merge(scope1.interactionSource.interactions, scope2.interactionSource.interactions, scope3.interactionSource.interactions)
            .collect(ScrollFocusCollector(focusManager, focusRequester, keyboardController))
    }
}
