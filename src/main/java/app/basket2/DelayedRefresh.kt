package app.basket2

import kotlinx.coroutines.delay

class DelayedRefresh(private val owner: BasketViewModel) {
    suspend operator fun invoke() {
        // Cancelling during the delay skips the reload.
        delay(100)
        owner.basketInteractor.reload()
    }
}
