/*
 * Performs one side effect for the bottom sheet event currently held in stateFlow. Open and close
 * events show or hide the sheet. Receipts, tips, screen close and negative feedback events each
 * call their own callback, and any other value, including null, does nothing. The value is read
 * once, at the start of each invocation.
 */
package app.courier

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import app.ui.events.BottomSheetEvent
import app.ui.events.CloseBottomSheetEvent
import app.ui.events.CloseScreenFromSheetEvent
import app.ui.events.OpenBottomSheetEvent
import app.ui.events.OpenNegativeFeedbackEvent
import app.ui.events.OpenReceiptsAction
import app.ui.events.OpenTipsAction

class SheetEffectCoroutine(
    val sheetState: ModalBottomSheetState,
    val onLinkSelected: Function1<Any?, Unit>,
    val onActionSelected: Function2<Any?, Any?, Unit>,
    val onDismiss: Function0<Unit>,
    val onConfirm: Function0<Unit>,
    val stateFlow: State<BottomSheetEvent?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = stateFlow.value
        if (value is CloseBottomSheetEvent) {
            // hide and show suspend while the sheet animates, so this coroutine stays active until
            // the animation ends.
            sheetState.hide()
        } else if (value is OpenBottomSheetEvent) {
            sheetState.show()
        } else if (value is OpenReceiptsAction) {
            val orderId = value.orderId
            // Only the order id travels with the receipts event; it comes from the view model's
            // OnReceiptsClickEvent.
            onLinkSelected.invoke(orderId)
        } else if (value is OpenTipsAction) {
            val link = value.link
            val isExternal = value.isExternal
            onActionSelected.invoke(link, isExternal)
        } else if (value == CloseScreenFromSheetEvent.INSTANCE) {
            onDismiss.invoke()
        } else if (value is OpenNegativeFeedbackEvent) {
            onConfirm.invoke()
        }
    }
}
