/*
 * Builds the paid-delivery progress UI from a delivery model and the current basket value. It then
 * stores that UI as orderSummaryState. The delivery model comes from the argument or from the
 * banner kept on the delivery use case. The progress offset is a fraction of the distance across
 * the delivery price levels.
 */
package app.basket2

import app.basket.BannerResourceHolder
import app.model.basket.PaidDelivery
import app.navigation.PaidDeliveryUi
import com.bumptech.glide.d_2
import com.fastrunkitchen.R

internal class OrderSummaryUpdate(
        private val viewModel: CheckoutViewModel,
        private val cart: PaidDelivery?,
        private val value: Int) {

    fun run() {
        val deliveryBanner = viewModel.deliveryStateUseCase as BannerResourceHolder
        // A non-null cart replaces the stored banner. Otherwise the stored banner is used, and if
        // both are null the method returns with no state update.
        val paidDelivery = cart?.also {
            deliveryBanner.banner = it
        } ?: deliveryBanner.banner ?: return

        val settings = paidDelivery.settings.let {
            if (it.size == 2) it.withFist() else if (!paidDelivery.highload && it.size <= 2) it.withFist() else it
        }
        val prices = settings.map { it.price }

        // With no price levels the offset is 0. At or above the last level's amount it is capped
        // at 1.
        val numberingType = if (prices.isEmpty()) 0f else when {
            // A single level is not capped: value 500 with amount 1000 gives 0.5, but 1500 gives
            // 1.5.
            settings.size == 1 -> value.div(settings.single().amount.toFloat())
            value >= settings.last().amount -> 1f
            else -> {
                val x = value
                var currentResult = 0f
                // используем прошлый уровень, не текущий
                val paidDeliverySettings = deliveryBanner.banner!!.settings
                // Each segment between neighbouring levels adds its share. Take levels 0, 1000,
                // 2000 and 3000 with four settings and value 1500. That falls in segment 2, giving
                // 0.25*2 + 0.25*0.5 = 0.625. A value below the first level matches no segment and
                // stays 0. At an exact boundary the later segment wins.
                paidDeliverySettings.forEachIndexed { currentSetting, pair ->
                    if (currentSetting == 0) return@forEachIndexed
                    val prevAmount = paidDeliverySettings[currentSetting - 1].amount
                    val currAmount = pair.amount
                    if (x in prevAmount..currAmount) {
                        val increase = 1.toFloat() / settings.size.toFloat()
                        val percentsInCurrentProgress = (x - prevAmount).toFloat() / (currAmount - prevAmount)
                        currentResult = (increase * (currentSetting).toFloat()) + (increase * percentsInCurrentProgress)
                    }
                }
                currentResult
            }
        }

        val state = PaidDeliveryUi(
            text = paidDelivery.deliveryHint?.hint ?: paidDelivery.hint,
            textPrice = paidDelivery.price,
            boldText = paidDelivery.deliveryHint?.title ?: "${deliveryBanner.resourceProvider.getString(R.string.core_ui_delivery)} ${paidDelivery.price} ₽",
            icon = paidDelivery.deliveryHint?.icon,
            source = paidDelivery.deliveryHint?.source,
            offsetProgress = numberingType,
            allPrices = d_2.R1(prices),
            deliveryAssistance = paidDelivery.deliveryAssistance,
            loadStatus = deliveryBanner.banner?.loadStatus
        )
        viewModel.updateState { copy(orderSummaryState = state) }
    }
}
