/*
 * Collects the awaited cards flow through CategoryMapper with index 1.
 */
package app.profile4

class PaymentsLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        viewModel.paymentsUseCase.awaitCards().collect(CategoryMapper(viewModel, 1))
    }
}
