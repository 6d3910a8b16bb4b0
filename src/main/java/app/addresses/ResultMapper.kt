package app.addresses

import address3.AddressItemModel
import address3.AddressListScreenState
import address3.ExpandAddressAction
import address3.UpdateActualAddressAction
import com.google.android.gms.internal.measurement.h4_2

class ResultMapper(
    private val receiver: Listed,
    private val kind: Int
) : (Any?) -> Any? {
    fun handleEntry(entry: AddressItemModel) {
        when (kind) {
            0 -> {
                receiver.dispatch(UpdateActualAddressAction(entry = entry))
            }
            else -> {
                receiver.dispatch(ExpandAddressAction(entry = entry))
            }
        }
    }
    /**
     * Kinds 0 and 1 take an address and return Unit; any other kind rebuilds the screen state from
     * the receiver's addresses.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                handleEntry(entry = input as AddressItemModel)
                return Unit
            }
            1 -> {
                handleEntry(entry = input as AddressItemModel)
                return Unit
            }
        }
        // Only the type of input is checked; the list comes from the receiver.
        input as AddressListScreenState

        // Null addresses give an empty list.
        val list = receiver.addresses?.let { it ->
            it.map {
                val entry = it
                val flow = h4_2.a(entry.comment)
                // Each flow is stored by address id, replacing any earlier flow for that id.
                receiver.flows[entry.id] = flow
                AddressItemModel(entry.id, entry.address, flow, entry.actual)
            }
        } ?: emptyList()

        return AddressListScreenState(list)
    }
}
