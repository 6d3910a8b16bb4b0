/*
 * Suspends for 300 ms, hides the keyboard, then tracks card_data_enter on the primary and
 * secondary trackers; if cancelled during the delay, neither step runs.
 */
package app.events

import analytics2.AnalyticsHelper
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Через 300 мс вызывает контроллер и отправляет событие card_data_enter
 */
suspend fun trackCardDataEntered(controller: SoftwareKeyboardController) {
    delay(300)
    controller.hide()
    listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
        .forEach {
            it.track("card_data_enter")
        }
}
