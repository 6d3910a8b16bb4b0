package updates

import cartmodel.CartStatus
import cartstate.CartScreenState

/**
 * The cart header's status reducer of kind [kind] (6, the one callers build): shows or hides the
 * header ([visible]); a shown header takes [status], a hidden one keeps its status while it leaves.
 */
class StatusUpdateLambda(
    private val visible: Boolean,
    private val status: CartStatus?,
    private val kind: Int,
) : (CartScreenState) -> CartScreenState {
    override fun invoke(state: CartScreenState): CartScreenState =
        state.copy(
            header = state.header.copy(
                status = if (visible) status else state.header.status,
                visible = visible,
            ),
        )
}
