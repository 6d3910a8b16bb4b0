/*
 * Binds an address item to a callback as a no-argument function that passes that item to the
 * callback for any kind.
 */
package app.addresses

import address3.AddressListItemModel as AddressItemModel

internal class DispatchRunnable(
    private val callback: (AddressItemModel) -> Unit,
    private val entry: AddressItemModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(entry)
            else -> callback(entry)
        }
    }
}
