/*
 * Exposes the basket's pay-with-bonuses state from a shared holder and changes it through two
 * suspend operations that hold one mutex, so a toggle and a full recalculation never interleave.
 * Toggling shows the flipped state at once, then replaces it with the repository's result, or
 * restores the earlier state on failure. Refreshing writes the repository's full result, keeping
 * the image URL only for the BONUSES type.
 */
package app.basket

import app.basket.data.BonusRepository
import app.settings2.RemoteSettings
import profile.domain.ProfileDataInteractor
import banner.BonusSource
import loyalty.BasketTogglesStatesHolder
import loyalty.BonusType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

class BasketTogglesUpdater(
    repository: BonusRepository,
    val profileDataInteractor: ProfileDataInteractor,
    val remoteSettings: RemoteSettings,
    private val basketTogglesStatesHolder: BasketTogglesStatesHolder,
    ) : PayWithBonusesUseCase {

    private val repository: BonusSource = repository
    /**
     * BasketSyncLambda maps this state to whether it differs from PayWithBonuses.DEFAULT.
     */
    val basketTogglesState = basketTogglesStatesHolder.payWithBonusesFlow
    // True while the SberSpasibo toggle is unknown or off.
    val basketTogglesUpdateStep = basketTogglesStatesHolder.toggleStateFlow.map { model -> model == null || !model.checked }
    private val mutex = Mutex()

    override suspend fun refreshBasketToggles() {
        mutex.lock(null)
        try {
            // This snapshot is taken while the lock is held, so the catch branch restores exactly
            // this state.
            val currentState = basketTogglesState.value
            try {
                basketTogglesStatesHolder.setPayWithBonuses(
                    currentState.copy(checked = !currentState.checked)
                )
                val calculatedState = repository.accumulateBonuses(isUsePoints = currentState.checked)
                basketTogglesStatesHolder.setPayWithBonuses(calculatedState)
            } catch (e: Exception) {
                // restore the state from before the toggle
                basketTogglesStatesHolder.setPayWithBonuses(currentState)
            }
        } finally {
            mutex.unlock(null)
        }

    }

    override suspend fun refreshBonuses() {
        mutex.lock(null)
        try {
            try {
                val calculatedState = repository.accumulateAllBonuses()
                // Example: a result of any other type is stored with a null imageUrl, while a
                // BONUSES result keeps its own imageUrl.
                basketTogglesStatesHolder.setPayWithBonuses(
                    calculatedState.copy(
                        imageUrl = calculatedState.takeIf { xState ->
                            xState.type == BonusType.BONUSES
                        }?.imageUrl
                    )
                )
            } catch (e: Exception) {}
        } finally {
            mutex.unlock(null)
        }

    }
}
