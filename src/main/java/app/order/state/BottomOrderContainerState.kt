/*
 * Pairs the order and basket section states, both non-null, into one container state.
 */
package app.order.state

data class BottomOrderContainerState(
    val order: BottomOrderContainerOrderUiState,
    val basket: BottomOrderContainerBasketState,
)
