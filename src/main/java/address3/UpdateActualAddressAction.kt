/*
 * UI event carrying the chosen row, tagged "UpdateActualAddress" for its parent.
 */
package address3

internal class UpdateActualAddressAction(val selectedAddress: AddressListItemModel) : AddressUiEvent("UpdateActualAddress")
