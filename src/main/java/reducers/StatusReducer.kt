package reducers

import cartstate.CartScreenState

/** Reducers of the cart header's status. */
object StatusReducer {
    /** Drops the status of a header that has left. */
    val hide: (CartScreenState) -> CartScreenState = { state ->
        state.copy(header = state.header.copy(status = null, visible = false))
    }
}
