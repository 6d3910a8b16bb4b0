/*
 * Order section state: a visibility flag, an optional order status and an optional time to
 * deliver.
 */
package app.order.state

import app.markers.SealedMarker

data class BottomOrderContainerOrderUiState(
    val isVisible: Boolean,
    val orderStatus: SealedMarker?,
    val timeToDeliver: Int?,
)
