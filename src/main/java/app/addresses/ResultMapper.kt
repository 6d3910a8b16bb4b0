/*
 * Turns address-list events into SourceInteractor actions, and for other kinds rebuilds the list
 * state from the interactor's addresses. Kinds 0 and 1 take an item and dispatch a select or an
 * expand action. Any other kind discards the incoming state's contents and builds a fresh state,
 * giving each address its own comment flow registered on the interactor.
 */
package app.addresses

import address3.AddressListItemModel as AddressItemModel
import address3.AddressListScreenState
import address3.ExpandAddressAction
import address3.UpdateActualAddressAction
import kotlinx.coroutines.flow.MutableStateFlow
import addresspicker.SourceInteractor

internal class ResultMapper(
    private val receiver: SourceInteractor,
    private val kind: Int
) : (Any?) -> Any? {
    fun handleEntry(entry: AddressItemModel) {
        when (kind) {
            0 -> {
                receiver.dispatch(UpdateActualAddressAction(selectedAddress = entry))
            }
            else -> {
                receiver.dispatch(ExpandAddressAction(address = entry))
            }
        }
    }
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
        // Any kind other than 0 or 1 expects screen state here; null or another type throws.
        input as AddressListScreenState

        // Each call makes new flows seeded from the stored comments and registers them under each
        // id; with no addresses the state holds an empty list.
        val list = receiver.addresses?.let { it ->
            it.map {
                val entry = it
                val flow = MutableStateFlow(entry.comment)
                receiver.flows[entry.id] = flow
                AddressItemModel(entry.id, entry.address, flow, entry.actual)
            }
        } ?: emptyList()

        return AddressListScreenState(list)
    }
}
