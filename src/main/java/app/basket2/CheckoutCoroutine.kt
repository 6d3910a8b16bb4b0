/*
 * Returns whether payment preparation was started after three checks: a changed delivery price is
 * reported as an error, a basket that needs an address comment opens the address info screen, and
 * every item count must fit its available count. The basket comes from checkDeliveryPriceChanged,
 * or from fallbackData when that is null.
 */
package app.basket2

import app.model.basket.Basket
import app.basket2.BasketViewModel as CheckoutViewModel
import app.screen.events2.OpenAddressInfoScreenEvent
import app.screen.events2.PreparePaymentEvent
import errors.ShowableException

class CheckoutCoroutine(val presenter: CheckoutViewModel, val fallbackData: Basket?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val pair = presenter.checkDeliveryPriceChanged()
        val booleanValue: Boolean = pair.first
        var basket: Basket? = pair.second as Basket?
        if ((basket == null)) basket = fallbackData
        if (booleanValue) presenter.errorSender.send((ShowableException("Стоимость доставки изменилась")))
        val needAddressComment = (basket != null) && (basket.needAddressComment)
        if (needAddressComment) presenter.sendAction(OpenAddressInfoScreenEvent((presenter.getState().addressState?.id)))
        val flexibleItems = presenter.basketInteractor.getBasket()?.items
        // A null item list counts as available, but one item with count 3 and availableCount 2
        // blocks payment.
        val allAvailable: Boolean = ((flexibleItems == null) ||
                flexibleItems.all { it.count <= it.availableCount })
        // Payment is prepared only when nothing else needs the user's attention.
        val isReady = allAvailable &&
            !booleanValue &&
            !needAddressComment
        if (isReady) presenter.sendEvent(PreparePaymentEvent())
        return isReady
    }
}
