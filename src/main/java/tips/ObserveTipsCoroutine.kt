/*
 * Keeps the payment list in sync: each emitted card list replaces the state's payments and is
 * published.
 */
package tips

import kotlinx.collections.immutable.toImmutableList

class ObserveTipsCoroutine(val vm: TipsViewModel) {
    suspend operator fun invoke() {
        vm.paymentsUseCase.awaitCards().collect { payments -> vm.updateState { copy(payments = payments.toImmutableList()) }; vm.publishState() }
    }
}
