/*
 * Carries out the search view model's pending UI action by doing navigation or focus work. It
 * reads the action from a Compose State and does nothing when that action is null or not a known
 * type. The handler only does the focus, keyboard and scroll work itself. Every navigation step
 * goes through the callbacks passed in, so the handler never touches navigation directly.
 */
package app.menuitems

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import app.search.event.BackAction
import searchevent.HideKeyboardAction
import app.search.event.OpenBasketAction
import app.search.event.OpenDeliveryExplanation
import app.search.event.OpenDish
import app.search.event.OpenOrder
import app.search.event.OpenRecommendationDish
import app.search.event.OpenRegistrationAction
import app.search.event.ScrollToTopAction
import app.search.event.UiAction

class SearchEffectHandler(
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
    val onBack: () -> Unit,
    val onOpenDish: (String, String?, String?, String?) -> Unit,
    val onOpenOrder: (String) -> Unit,
    val sourceScreen: String,
    val onOpenRegistration: () -> Unit,
    val onOpenBasket: () -> Unit,
    val onOpenLink: (String) -> Unit,
    val listState: LazyListState,
    val onOpenDeliveryExplanation: (String) -> Unit,
    val pendingAction: State<UiAction?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Every action except scrolling to the top drops the focus and hides the keyboard first.
        if (pendingAction.value != null && pendingAction.value !is ScrollToTopAction) {
            focusManager.clearFocus(true)
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
        // Each branch only forwards the action's fields to its callback, in the order that
        // callback takes them.
        when (val action = pendingAction.value) {
            is BackAction -> onBack()

            is OpenDish -> {
                onOpenDish(action.id, action.categoryId, action.groupType, action.titleSuperGroup)
            }

            is OpenOrder -> {
                onOpenOrder(action.orderId)
            }

            is OpenRecommendationDish -> {
                val item = action.item
                // A recommendation opens with no category and the fixed group type
                // "recommendation". Its source product goes in the last slot, or the screen the
                // search came from when that product is null.
                onOpenDish(item.itemId, null, "recommendation", item.sourceProduct ?: sourceScreen)
            }

            is OpenRegistrationAction -> {
                onOpenRegistration()
            }

            is OpenBasketAction -> {
                onOpenBasket()
                // The basket always opens first. A link is opened after it only when the link is
                // neither null nor empty.
                if (!action.link.isNullOrEmpty()) {
                    onOpenLink(action.link)
                }
            }

            is HideKeyboardAction -> {
                focusManager.clearFocus(true)
                focusRequester.freeFocus()
                keyboardController?.hide()
            }

            is ScrollToTopAction -> {
                // Scrolling is skipped when the list shows no items, for example when it is empty.
                // scrollToItem suspends this invoke until the jump is done.
                if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                    listState.scrollToItem(0)
                }
            }

            is OpenDeliveryExplanation -> {
                onOpenDeliveryExplanation(action.source)
            }

            else -> Unit
        }
    }
}
