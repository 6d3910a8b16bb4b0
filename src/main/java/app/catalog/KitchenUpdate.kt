/*
 * Subscribes the view model to menu-update events for an address's kitchen and passes each decoded
 * update to MenuUpdateCollector. Any earlier subscription stored in kitchenChannel is dropped
 * first.
 */
package app.catalog

import address.UserAddress
import app.analytics.event.Params
import analytics2.AnalyticsHelper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import menu.response.MenuUpdateResponse

class KitchenUpdate(private val viewModel: CatalogViewModel) {
    suspend fun update(address: UserAddress) {
        val pairs = arrayOf(Pair("KITCHEN", address.kitchenId))
        AnalyticsHelper.secondaryAuth.setEnvironments(*pairs)
        val pending = viewModel.kitchenChannel
        val events = viewModel.eventsInteractor
        if (pending != null) {
            events.unsubscribe(pending.channel, pending.event)
        }

        // The channel name embeds the kitchen id, so kitchen 42 gives presence-api-kitchen-42.
        val params = Params("presence-api-kitchen-" + address.kitchenId, "menu-update")
        // Stored before subscribing so the next call can unsubscribe it.
        viewModel.kitchenChannel = params
        val updates = events.subscribe(params.channel, params.event)
        // Blank payloads are dropped before decoding.
        updates.map { it as String }.filter { it.isNotBlank() }.map { menuUpdates.decodeFromString(MenuUpdateResponse.serializer(), it) }.collect(MenuUpdateCollector(viewModel))
    }
}

// The kitchen's menu updates; fields this app doesn't read are skipped.
private val menuUpdates = Json { ignoreUnknownKeys = true }
