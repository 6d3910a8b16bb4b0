/*
 * Holds the arguments for one OrderDetailsContent call and passes them on when invoked as a
 * composable. Both index branches make the same call with the same five arguments.
 */
package app.courier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.events.DetailOrderScreenState as DetailsState
import screen.OrderDetailsContent

// Runs the screen content again with the captured arguments when it is recomposed
class ScreenContentLambda(
    private val modifier: Modifier,
    private val state: DetailsState,
    private val onOpen: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
    private val index: Int,
) {

    /**
     * This must run inside a composition. It passes the state object captured at construction, so
     * a newer state needs a new instance.
     */
    @Composable operator fun invoke() {
        when (index) {
            0 -> OrderDetailsContent(
                modifier,
                state,
                onOpen,
                onConfirm,
                onClose,
            )
            else -> OrderDetailsContent(
                modifier,
                state,
                onOpen,
                onConfirm,
                onClose,
            )
        }
    }
}
