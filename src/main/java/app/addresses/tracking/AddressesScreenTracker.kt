/*
 * Records analytics for the addresses screen. Building the tracker sends one "addresses_screen"
 * event, tagged with the given source, to both primaryAuth and secondaryAuth. Each later call as a
 * SuspendStep casts the state and event, and sends "address_switched" for an
 * UpdateActualAddressAction. Other events send nothing.
 */
package app.addresses.tracking

import address3.AddressListScreenState
import address3.AddressUiEvent
import address3.UpdateActualAddressAction
import analytics2.AnalyticsHelper
import app.coroutines4.PluginEventDispatcher
import app.coroutines4.StoreEvent
import app.coroutines4.SuspendStep

class AddressesScreenTracker(source: String) : SuspendStep {

    init {
        listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track(
                "addresses_screen",
                "source" to source
            )
        }
    }

    override fun invoke(state: Any?, storeEvent: StoreEvent, dispatcher: PluginEventDispatcher): Any {
        // The cast throws ClassCastException when the state is not an AddressListScreenState, even
        // though the state is never read afterwards.
        state as AddressListScreenState
        val action = storeEvent as AddressUiEvent
        when (action) {
            is UpdateActualAddressAction -> {
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.track(
                        "address_switched",
                        "source" to "addresses_screen"
                    )
                }
            }
        }
        return Unit
    }
}
