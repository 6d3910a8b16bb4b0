package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.analytics.BAManager
import app.analytics.BAServices
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Case 0 goes straight to PopupCloseNavigation. Every other case first reports "tips_popup_close"
 * analytics.
 */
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
                // The same event is reported to both analytics services.
                for (service in arrayOf(BAServices.primary, BAServices.secondary)) {
                    // The reason comes from stored event params and falls back to "swipe" when
                    // none was recorded.
                    val reason = BAManager.getEventParams(service, "tips_popup_close")
                        ?.get("reason")
                        ?.toString()
                        ?: "swipe"
                    BAManager.trackAction(service, "tips_popup_close", Pair("reason", reason))
                    // Cleared after tracking, so a later close does not reuse this reason.
                    BAManager.clearEventParams(service, "tips_popup_close")
                }
                // Navigation is launched on the Main dispatcher, where NavController calls belong.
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
