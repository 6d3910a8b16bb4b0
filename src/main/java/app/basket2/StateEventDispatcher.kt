/*
 * Turns the current screen event into one UI reaction: a callback fed with fields from the event,
 * a write to a mutable holder, or showing or hiding a modal bottom sheet. Each invoke reads the
 * event state once, so a later event is handled only by a later call.
 */
package app.basket2

import app.screen.events2.CloseSberSpasiboInfoEvent
import app.screen.events2.CloseScreenEvent
import app.screen.events2.OpenAddressesListEvent
import app.screen.events2.OpenChangeCardEvent
import app.screen.events2.OpenCsatAction
import app.screen.events2.OpenDishScreenEvent
import app.screen.events2.OpenNewCardScreenEvent
import app.screen.events2.OpenOrderAction
import app.screen.events2.orderId
import app.screen.events2.OpenQuestionScreenAction
import app.screen.events2.OpenSberSpasiboInfoEvent
import app.screen.events2.ScreenEvent
import app.screen.events2.ShowSec3dAction
import app.screen.events2.OpenAddressInfoScreenEvent as OpenAddressInfoEvent
import app.screen.events2.BasketScreenState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Callbacks pair with events by branch, not by name: onOpen handles CloseScreenEvent and onClose
 * handles OpenNewCardScreenEvent.
 */
class StateEventDispatcher(
    private val onOpen: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onReadyChanged: (Boolean) -> Unit,
    private val onCancel: () -> Unit,
    private val valueHolder: MutableState<Any?>,
    private val onItemResult: (String) -> Unit,
    private val onItemChanged: (String) -> Unit,
    private val onPairResult: (String, String) -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val refresher: ModalBottomSheetState,
    private val stateFlow: State<ScreenEvent?>,
    private val ownerRef: State<*>,
) {
    /**
     * Only the sheet branches suspend, through show and hide; all others return as soon as their
     * callback does.
     */
    suspend operator fun invoke() {
        when (val ev = stateFlow.value) {
            null -> Unit
            is CloseScreenEvent -> onOpen()
            is OpenQuestionScreenAction -> onMessage(ev.sourceUrl)
            is OpenNewCardScreenEvent -> onClose()
            is OpenChangeCardEvent -> {
                // The owner state must be a BasketScreenState or the cast throws; a missing Sber
                // Spasibo entry or a null checked flag yields false.
                val vm = ownerRef.value as BasketScreenState
                val active = vm.sberSpasiboState.sberSpasibo?.checked == true
                onReadyChanged(active)
            }
            is OpenAddressesListEvent -> onCancel()
            is ShowSec3dAction -> valueHolder.value = ev.params
            is OpenOrderAction -> onItemResult(ev.orderId)
            is OpenCsatAction -> onItemChanged(ev.questionId)
            is OpenDishScreenEvent -> onPairResult(ev.dishId, ev.rootId)
            is OpenAddressInfoEvent -> onItemSelected(ev.address)
            is OpenSberSpasiboInfoEvent -> refresher.show()
            is CloseSberSpasiboInfoEvent -> refresher.hide()
        }
    }
}
