package app.catalog

import address.UserAddress
import app.analytics.event.Params
import analytics2.AnalyticsHelper
import app.store.dispatch.AudioSource

class KitchenUpdate(private val viewModel: CatalogViewModel) {
    suspend fun update(address: UserAddress) {
        val pairs = arrayOf(Pair("KITCHEN", address.kitchenId))
        viewModel.storeReviewTracker.reset()
        AnalyticsHelper.secondaryAuth.setUserProperties(*pairs)
        val pending = viewModel.pendingDialog
        val events = viewModel.eventsInteractor
        // The previous kitchen's subscription is dropped first, so only one kitchen's updates are
        // collected.
        if (pending != null) {
            events.unsubscribe(pending.channel, pending.event)
        }

        // Channel per kitchen, e.g. kitchenId 12 gives "presence-api-kitchen-12".
        val params = Params("presence-api-kitchen-" + address.kitchenId, "menu-update")
        // Stored so that the next update can unsubscribe it.
        viewModel.pendingDialog = params
        val updates = events.subscribe(params.channel, params.event)
        AudioSource(updates, 25).collect(MenuUpdateCollector(viewModel))
    }
}
