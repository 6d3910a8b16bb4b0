/*
 * Holds everything the address-creation screen shows as one immutable value with read-only lists,
 * so a new state is made by copying this one rather than by changing fields.
 */
package address2

import app.address.AddressSuggestion
import app.address.CheckedAddress
import app.address.GeoCoordinate
import app.address.Kitchen
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.persistentListOf

data class AddressCreateViewState(
    val address: String,
    val saveLoading: Boolean,
    val kitchens: ItemList<Kitchen>,
    val selectedAddress: CheckedAddress?,

    val suggestions: ItemList<AddressSuggestion>,
    val contentTarget: AddressContentTarget,
    /** The user's last location, for the map to move to; null until one is known. */
    val moveToPoint: GeoCoordinate? = null,
) {
    companion object {
        @JvmField
        val EMPTY = AddressCreateViewState(
            address = "",
            saveLoading = false,
            kitchens = persistentListOf<Kitchen>(),
            selectedAddress = null,
            suggestions = persistentListOf<AddressSuggestion>(),
            contentTarget = AddressContentTarget.DEFAULT,
        )
    }
}
