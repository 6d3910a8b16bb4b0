/*
 * Suspends while the view model's menu interactor runs getMenuList, and does not use its result.
 */
package app.catalog

class OrderActionRunner(
    private val viewModel: CatalogViewModel
) {
    suspend fun run() {
        viewModel.menuInteractor.getMenuList()
    }
}
