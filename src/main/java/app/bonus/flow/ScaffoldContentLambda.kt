package app.bonus.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class ScaffoldContentLambda(
    private val store: RegistrationViewModel,
    private val stateHolder: State<RegistrationViewState>,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any kind other than 0 or 1 renders the address list screens.
        when (kind) {
            0 -> app_screens(store, stateHolder.value, composer, 8)
            1 -> screens(store, stateHolder.value, composer, 8)
            else -> app_profile_address_list_screens(store, stateHolder.value, composer, 8)
        }
    }
}
