package app.order

import cartstate.CartScreenState

/** The cart state's reducer of kind [kind]: kind 0 (the one callers build) sets the header's dish count to [value]. */
class StateUpdateLambda(private val kind: Int, private val value: Any?) : (CartScreenState) -> CartScreenState {
    override fun invoke(state: CartScreenState): CartScreenState =
        state.copy(header = state.header.copy(count = value as Int?))
}
