/*
 * UI event carrying the row to expand, tagged "OnExpandAddressClick" for its parent.
 */
package address3

internal class ExpandAddressAction(val address: AddressListItemModel) : AddressUiEvent("OnExpandAddressClick")
