/*
 * Reducer that writes the text of a text-change event into the matching address field and passes
 * the copy through the store's reduce. The kind must match the event class: 0 comment, 1
 * apartment, 2 floor, 3 intercom, any other entrance; a mismatch throws ClassCastException when
 * invoked.
 */
package coroutines

import addressinfo.AddressInfoScreenState
import addressinfo.ButtonClickEvent
import addressinfo.CommentTextChanged
import addressinfo.FlatTextChanged
import addressinfo.FloorTextChanged
import addressinfo.GatePassTextChanged
import addressinfo.GateTextChanged

class StateCopyLambda(
    private val owner: coroutines.AddressStore,
    private val action: ButtonClickEvent,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<AddressInfoScreenState>(1), kotlin.jvm.functions.Function1<AddressInfoScreenState, AddressInfoScreenState> {
    override fun invoke(p1: AddressInfoScreenState): AddressInfoScreenState = when (kind) {
        0 -> owner.reduce(p1.copy(comment = (action as CommentTextChanged).text))
        1 -> owner.reduce(p1.copy(apartmentNumber = (action as FlatTextChanged).text))
        2 -> owner.reduce(p1.copy(floorNumber = (action as FloorTextChanged).text))
        3 -> owner.reduce(p1.copy(intercomNumber = (action as GatePassTextChanged).text))
        else -> owner.reduce(p1.copy(entrance = (action as GateTextChanged).text))
    }
}
