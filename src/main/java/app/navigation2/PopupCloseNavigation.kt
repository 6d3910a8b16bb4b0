package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Closes a popup (PopupCloseAction, on the main dispatcher): the popup shown in [screenModel] is
 * cleared and its route [popupKey] leaves the back stack.
 */
open class PopupCloseNavigation(
    private val screenModel: MutableState<String?>,
    private val popupKey: String,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        screenModel.value = null
        navController.popBackStack(popupKey, inclusive = true)
    }
}

/**
 * The same close for the tips popup, run after its "tips_popup_close" analytics were sent.
 */
class TipsPopupCloseNavigation(
    screenModel: MutableState<String?>,
    popupKey: String,
    navController: NavHostController,
) : PopupCloseNavigation(screenModel, popupKey, navController)
