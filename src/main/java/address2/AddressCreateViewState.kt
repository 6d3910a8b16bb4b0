package address2

import app.address.AddressSuggestion
import app.address.CheckedAddress
import app.address.Kitchen
import kotlinx.collections.immutable.ImmutableList as ItemList

data class AddressCreateViewState(
    val address: String,
    val saveLoading: Boolean,
    val kitchens: ItemList<Kitchen>,
    val selectedAddress: CheckedAddress?,

    val suggestions: ItemList<AddressSuggestion>,
    val contentTarget: CustomComboState,
) {
    companion object {
        @JvmField
        val EMPTY = AddressCreateViewState(
            address = "",
            saveLoading = false,
            kitchens = com.bumptech.glide.d_2.B1(arrayOf<Kitchen>()),
            selectedAddress = null,
            suggestions = com.bumptech.glide.d_2.B1(arrayOf<AddressSuggestion>()),
            contentTarget = CustomComboState.DEFAULT,
        )
    }
}
