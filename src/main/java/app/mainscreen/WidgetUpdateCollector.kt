package app.mainscreen

import app.coroutines4.StateStore.Companion.launch
import app.rewards.User as User2
import app.settings2.RemoteSettings
import app.storage.ProfileDataInteractor
import kotlinx.coroutines.flow.first

/**
 * Takes the main screen's profile updates: with no profile yet it loads one; with a profile, the
 * bonuses widget shows its bonuses, the user counts as authorized, and the widget's price variant
 * is read from the remote settings.
 */
class WidgetUpdateCollector(
    private val viewModel: MainViewModel,
    private val profileDataInteractor: ProfileDataInteractor,
    private val remoteSettings: RemoteSettings,
) {
    suspend fun collectUpdate(profile: User2?) {
        with(viewModel) {
            if (profile == null) {
                // Loading runs in its own coroutine, so this collection keeps receiving
                // profile values meanwhile.
                launch { profileDataInteractor.loadProfile() }
            } else {
                // Reads only the current settings snapshot on each profile emission; the
                // variant is on only when "new_widget_pl" equals "test", and settings changes
                // alone never update it.
                val newPriceVariant = remoteSettings.observeSettings().first().abTests["new_widget_pl"] == "test"
                updateState { copy(bonusesCount = profile.bonusesAmount, isAuthorized = true, newPlPriceVariant = newPriceVariant) }
            }
        }
    }
}
