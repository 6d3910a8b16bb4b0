package app.courier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import contract.DetailsState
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
) : (Composer, Int) -> Unit {

    /**
     * Both branches make the same call, so index does not change behaviour. Bit 0 of the changed
     * flags is set so the content is recomposed rather than skipped; the force argument is unused.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (index) {
            0 -> OrderDetailsContent(
                modifier,
                state,
                onOpen,
                onConfirm,
                onClose,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> OrderDetailsContent(
                modifier,
                state,
                onOpen,
                onConfirm,
                onClose,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
