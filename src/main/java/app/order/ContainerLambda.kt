/*
 * Composable holder that renders StatusHeader with a stored status, count and click action; every
 * index makes the same call, so the index does not change what is drawn.
 */
package app.order

import cartmodel.CartStatus
import cartui.StatusHeader
import androidx.compose.runtime.Composable

class ContainerLambda(
    private val status: CartStatus?,
    private val count: Int?,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                StatusHeader(status, count, onClick)
            }

            else -> {
                StatusHeader(status, count, onClick)
            }
        }
    }
}
