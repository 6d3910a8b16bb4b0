/*
 * Holds a near-door flag in a state flow, flips it before saving it through the address source,
 * and flips it back if saving throws.
 */
package app.basket

import app.basket.data.AddressRepository
import banner.AddressSource
import kotlinx.coroutines.flow.MutableStateFlow

class NearDoorToggler(
    nearDoorRepository: AddressRepository
) : NearDoorToggleUseCase {
    private val nearDoorRepository: AddressSource = nearDoorRepository
    @JvmField val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A null or empty url returns at once, without touching the flag or the repository.
     */
    override suspend fun toggleNearDoor(url: String?) {
        when {
            (url.isNullOrEmpty()) -> return
            else -> {
                try {
                    enabled.value = !enabled.value
                    // This sends the value that was just flipped, not the previous one.
                    nearDoorRepository.updateNearDoor(
                        url,
                        enabled.value
                    )
                } catch (throwable: Throwable) {
                    // roll back the optimistic toggle
                    enabled.value = !enabled.value
                }
            }
        }
    }
}
