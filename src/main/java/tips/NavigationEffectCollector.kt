/*
 * Routes the current tips effect to the screen's callbacks: each call first clears focus, then
 * reads the effect held in the Compose State and invokes the close, Sec3d or new-card callback it
 * matches.
 */
package tips

import payment.card.WalletOption
import androidx.compose.runtime.State
import payment.models.Sec3dData
import androidx.compose.ui.focus.FocusManager

internal class NavigationEffectCollector(
    private val loadingState: FocusManager,
    private val stateFlow: State<TipsEffect?>,
    private val onClose: () -> Unit,
    private val onOpenSec3d: (params: WalletOption, data: Sec3dData) -> Unit,
    private val onOpenNewCard: (action: OpenNewCard) -> Unit,
) {
    operator fun invoke() {
        loadingState.clearFocus(false)
        // A null effect ends the call after focus was already cleared; NextNavigation is matched
        // but needs no action.
        when (val action = stateFlow.value ?: return) {
            TipsEffect.OnClose -> onClose()
            is OpenSec3d -> onOpenSec3d(action.params, action.data)
            is NextNavigation -> Unit
            is OpenNewCard -> onOpenNewCard(action)
            // Back and dismiss close the popup; the pay buttons' effects need no action here.
            OnBackClicked, OnDismissed -> onClose()
            OnPayClicked, OnPaymentMethodsClicked -> Unit
        }
    }
}
