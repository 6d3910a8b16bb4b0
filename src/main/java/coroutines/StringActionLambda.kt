/*
 * Text-change callback that wraps the new string in an event picked by kind and dispatches it to
 * the store: 0 gate, 1 gate pass, 2 floor, 3 flat, any other comment. These kind numbers differ
 * from StateCopyLambda's.
 */
package coroutines

import addressinfo.CommentTextChanged
import addressinfo.FlatTextChanged
import addressinfo.FloorTextChanged
import addressinfo.GatePassTextChanged
import addressinfo.GateTextChanged

class StringActionLambda(
    private val owner: coroutines.AddressStore,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> owner.dispatch(GateTextChanged(p1))
            1 -> owner.dispatch(GatePassTextChanged(p1))
            2 -> owner.dispatch(FloorTextChanged(p1))
            3 -> owner.dispatch(FlatTextChanged(p1))
            else -> owner.dispatch(CommentTextChanged(p1))
        }
    }
}
