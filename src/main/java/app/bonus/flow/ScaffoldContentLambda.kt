package app.bonus.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import registrationui.WelcomeBonusFailScreen
import registrationui.WelcomeBonusStartScreen
import registrationui.WelcomeBonusSuccessScreen

class ScaffoldContentLambda(
    private val store: RegistrationViewModel,
    private val stateHolder: State<RegistrationViewState>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Nothing changed since the last composition: skip this group.
        // Any kind other than 0 or 1 renders the address list screens.
        when (kind) {
            0 -> WelcomeBonusStartScreen(store, stateHolder.value)
            1 -> WelcomeBonusSuccessScreen(store, stateHolder.value)
            else -> WelcomeBonusFailScreen(store, stateHolder.value)
        }
    }
}
