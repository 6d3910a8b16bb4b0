/*
 * Closes a tips popup when called as a plain callback. Case 0 starts PopupCloseNavigation on the
 * main dispatcher. Any other case first logs tips_popup_close to both analytics services and then
 * starts TipsPopupCloseNavigation. Both navigations receive the shared screen state, the popup key
 * and the nav controller.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import analytics2.EventStore as BAManager
import analytics2.EventStore.getEvent
import analytics2.EventStore.removeEvent
import analytics2.AnalyticsHelper as BAServices
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
class PopupCloseAction(
    private val caseIndex: Int,
    private val screenModel: MutableState<String?>,
    private val navController: NavHostController,
    private val popupKey: String
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> dispatchPopupClose()
            else -> {
                for (service in arrayOf(BAServices.primaryAuth, BAServices.secondaryAuth)) {
                    // A reason stored earlier with the pending event is reused; if there is no
                    // event or no reason, "swipe" is logged.
                    val reason = service.getEvent("tips_popup_close")
                        ?.get("reason")
                        ?.toString()
                        ?: "swipe"
                    BAManager.logEvent(service, "tips_popup_close", arrayOf(Pair("reason", reason)))
                    // The pending event is removed after logging, so a later close with no fresh
                    // event reports swipe again.
                    service.removeEvent("tips_popup_close")
                }
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = TipsPopupCloseNavigation(screenModel, popupKey, navController)
                )
            }
        }
    }

    private fun dispatchPopupClose() {
        GlobalScope.launch(
            Dispatchers.Main,
            block = PopupCloseNavigation(screenModel, popupKey, navController)
        )
    }
}
