/*
 * No-argument action that dispatches one event to the store, chosen by kind. Kinds 1 and 5
 * dispatch an empty string, which clears the phone and promo code fields. Kind 7 and every higher
 * value dispatch OnWelcomeSuccessClickedEvent.
 */
package app.bonus.flow

class StoreActionLambda(
    private val store: RegistrationViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> store.dispatch(OnRequestCodeClickedEvent.instance)
            1 -> store.dispatch(PhoneChangedEvent(""))
            2 -> store.dispatch(OnSkipClickedEvent.instance)
            3 -> store.dispatch(OnAddressSelectedEvent.instance)
            4 -> store.dispatch(OnTryAgainClickedEvent.instance)
            5 -> store.dispatch(PromoCodeChangedEvent(""))
            6 -> store.dispatch(OnApplyPromoCodeClickedEvent.instance)
            7 -> store.dispatch(OnWelcomeSuccessClickedEvent.instance)
            else -> store.dispatch(OnWelcomeSuccessClickedEvent.instance)
        }
    }
}
