/*
 * Composable function object that calls one of five screen functions chosen by kind, passing along
 * the captured store, state and composer. Kinds 0 to 3 each map to a named function, and any other
 * value falls through to screens.
 */
package app.bonus.flow

import androidx.compose.runtime.Composer
import app.bonus.flow.RegistrationViewState
import app.bonus.flow.RegistrationViewModel
import app.platform.ComposeFlags

class ScreenContentLambda(
    private val store: RegistrationViewModel,
    private val state: RegistrationViewState,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor takes state before store and defaults kind to 1, which renders
     * RegistrationScreenBody.
     */
    constructor(state: RegistrationViewState, store: RegistrationViewModel, changedFlags: Int) :
        this(store, state, changedFlags, 1)

    /**
     * The changed argument is not used. Each branch instead sets the lowest bit of the captured
     * changedFlags and passes the result through ComposeFlags.updateChangedFlags. Example: 6
     * becomes 7 before that call.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> RegistrationScreenContent(store, state, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            1 -> RegistrationScreenBody(store, state, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            2 -> app_profile_address_list_screens(store, state, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            3 -> app_screens(store, state, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            else -> screens(store, state, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
        }
    }
}
