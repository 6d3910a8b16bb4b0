/*
 * Flips and refreshes the SberSpasibo bonus toggle, keeping its value in a shared
 * BasketTogglesStatesHolder and syncing it with LoyaltyRepository. Both operations take the same
 * mutex, so a toggle and a refresh never interleave. A toggle first writes the flipped state
 * optimistically, then replaces it with the repository's answer, or restores the prior state if
 * the call throws. Observers read the toggle, alone or paired with the pay-with-bonuses mode,
 * through flows over the holder.
 */
package app.basket

import app.settings2.RemoteSettings
import banner.LoyaltyRepository
import loyalty.BasketTogglesStatesHolder
import loyalty.PayWithBonuses
import loyalty.SberSpasiboModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import scope.CoroutineDispatchers

class BasketTogglesInteractor(
    private val repository: LoyaltyRepository,
    private val remoteSettings: RemoteSettings,
    val basketTogglesStatesHolder: BasketTogglesStatesHolder,
    coroutineDispatchers: CoroutineDispatchers,
) : BasketToggles,
    CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineDispatchers.io
    private val mutex = Mutex()
    private val items = MutableStateFlow(emptyList<Any>())

    /**
     * Re-emits a pair whenever either holder flow changes; both are StateFlows, so the first pair
     * is emitted at once.
     */
    val togglesState: Flow<Pair<SberSpasiboModel?, PayWithBonuses>> = combine(
        basketTogglesStatesHolder.toggleStateFlow,
        basketTogglesStatesHolder.payWithBonusesFlow,
    ) { toggleState, payWithBonuses -> toggleState to payWithBonuses }

    /** The SberSpasibo toggle alone (null until it is known); the basket reacts to its changes. */
    val scope: Flow<SberSpasiboModel?> = basketTogglesStatesHolder.toggleStateFlow

    override suspend fun toggleBonuses() {
        mutex.withLock {
            val currentState = basketTogglesStatesHolder.toggleStateFlow.value
            try {
                // Example: checked=true becomes false and postLoyalty(false) is sent; with no
                // known state the value stays null and false is sent.
                val newToggleState = currentState?.withChecked(checked = !currentState.checked)
                basketTogglesStatesHolder.setToggleState(newToggleState)

                // The repository's result overwrites the optimistic value, so the holder ends with
                // the confirmed state.
                repository.postLoyalty(newToggleState?.checked == true)
                    .let { basketTogglesStatesHolder.setToggleState(it) }
            } catch (ignore: Exception) {
                // Roll back to the state before the toggle
                basketTogglesStatesHolder.setToggleState(currentState)
            }
        }
    }

    /**
     * Sharing the mutex keeps a refresh from landing between a toggle's optimistic write and its
     * confirmation.
     */
    override suspend fun refreshBonusesState() {
        mutex.withLock {
            try {
                repository.getLoyalty()
                    .let { basketTogglesStatesHolder.setToggleState(it) }
            } catch (ignore: Exception) {
                // Keep the current state when the request fails
            }
        }
    }
}
