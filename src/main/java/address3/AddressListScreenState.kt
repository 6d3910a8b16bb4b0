/*
 * Screen state wrapping the list of address rows, in list order.
 */
package address3

internal data class AddressListScreenState(val addressList: List<AddressListItemModel>)
