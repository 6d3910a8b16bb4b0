/*
 * Event carrying only a row id, tagged "OpenAddressInfoScreen" for its parent.
 */
package address3

internal class OpenAddressInfoAction(val id: String,) : AddressEvent("OpenAddressInfoScreen")
