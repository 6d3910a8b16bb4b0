/*
 * Holds the promo code screen state, which starts with empty text and no applied bonuses. Text
 * changes overwrite the stored text right away, and back clicks emit a close action. An apply
 * click launches a coroutine that validates the stored text through the profile interactor. It
 * saves the returned cashback only when no error text comes back, then reports the outcome to
 * analytics.
 */
package app.dialog

import analytics2.AnalyticsHelper
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import profile.domain.ProfileDataInteractor
import app.screen.events.ApplyPromoCodeClickedEvent
import app.screen.events.BackClickEvent
import app.screen.events.CloseScreenEvent
import app.screen.events.PromoCodeInputScreenState
import app.screen.events.PromoCodeTextChange
import app.screen.events.ScreenEventBase

class PromoCodeInputViewModel(
    private val profileDataInteractor: ProfileDataInteractor
) : StateStore<PromoCodeInputScreenState, StoreEvent>(PromoCodeInputScreenState("", null), "PromoCodeInputViewModel") {

    override fun handleEvent(event: StoreEvent) {
        // Any StoreEvent that is not a ScreenEventBase makes this cast throw a ClassCastException.
        event as ScreenEventBase
        when (event) {
            is ApplyPromoCodeClickedEvent -> {
                launch {
                    // The state is read inside the coroutine, so the text validated is whatever is
                    // stored when the coroutine runs.
                    val state = getState()
                    val promoCode = state.promoCodeText
                    val (errorText, cashback) = profileDataInteractor.validatePromoCode(promoCode)
                    // When validation returns error text, the previously applied bonuses stay
                    // unchanged.
                    if (errorText == null) {
                        updateState { copy(appliedBonuses = cashback) }
                    }
                    trackPromoCodeInput(errorText)
                }
            }
            is PromoCodeTextChange -> {
                updateState { copy(promoCodeText = event.text) }
            }
            is BackClickEvent -> {
                sendAction(CloseScreenEvent())
            }
        }
    }

    // Reports the promo code check result to both analytics trackers
    private fun trackPromoCodeInput(errorText: String?) {
        // Example: a failed check with error text "x" sends type=wrong, view=first, reason=x and
        // screen=bonuses. A successful check sends type=right and no reason entry.
        val params = ArrayList<Pair<String, String>>()
        params.add("type" to if (errorText == null) "right" else "wrong")
        params.add("view" to "first")
        if (errorText != null) {
            params.add("reason" to errorText)
        }
        params.add("screen" to "bonuses")
        for (tracker in arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)) {
            tracker.track("input_promocode", *params.toTypedArray())
        }
    }
}
