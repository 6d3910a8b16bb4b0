package tips

import androidx.compose.ui.platform.h3_2

class ObserveTipsCoroutine(val vm: TipsViewModel) {
    suspend operator fun invoke() {
        // Suspends until the cards flow completes or this coroutine is cancelled.
        vm.paymentsUseCase.awaitCards().collect(h3_2(23, vm))
    }
}
