/*
 * Does nothing when the payment handler's current events start with ALTERNATE; otherwise it adds
 * one unit, then reads the basket flow to launch a summary update.
 */
package app.basket2

import app.model.basket.Basket
import app.navigation.BasketItemUi
import app.navigation.NavigationEvent
import collections.CollectionConverter
import com.google.android.gms.internal.measurement.m4_2

internal class SyncCurrentItemCoroutine(
	private val owner: BasketViewModel,
	private val track: BasketItemUi,
	private val autoPlay: Boolean,
) {
	// Adds the item to the basket, then refreshes the order summary from the resulting basket.
	suspend operator fun invoke() {
		if(CollectionConverter.headOrNull(owner.orderPaymentHandler.eventsFlow.current()) == NavigationEvent.ALTERNATE) return
		val h = owner.basketInteractor
		// With autoPlay, the item's group and source screen go along; otherwise the group fields
		// are null and the screen name comes from the view model.
		h.addProduct(
			track.productId,
			1,
			if(autoPlay) track.groupId else null,
			if(autoPlay) track.sourceScreenName else owner.screenName,
			if(autoPlay) track.groupType else null,
			track.compositionMetaIds
		)
		val s = owner.basketInteractor.basketFlow()
		// With a null basket, no summary update is launched.
		val b = (m4_2.H0(s) as Basket?) ?: return
		owner.launch(OrderSummaryUpdate(owner, null, b.orderSum, null))
	}
}
