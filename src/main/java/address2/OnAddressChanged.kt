/*
 * Event carrying new address text, tagged with the name OnAddressChanged.
 */
package address2

data class OnAddressChanged(
    val address: String,
) : Event2("OnAddressChanged")
