/*
 * Loads the order's dishes when the view model starts. It applies SLOT_18, fetches the list for
 * the order id and parent action, replaces the view model's dishes with the result, shows the dish
 * at messageIndex and finally applies SLOT_19.
 */
package feedback2

import app.basket2.UiStateTransform


internal class LoadDishesCoroutine(private val viewModel: NegativeFeedbackViewModel) {
    suspend fun run() {
        this.viewModel.updateState(UiStateTransform.SLOT_18)
        val fetchList = this.viewModel.dishesFeedbackUseCase.fetchList(this.viewModel.orderId, this.viewModel.parentAction)
        // A null result keeps the old list and skips the dish update, but SLOT_19 is still
        // applied.
        if (fetchList != null) {
            this.viewModel.dishes.clear()
            val dishes = this.viewModel.dishes
            dishes.addAll(fetchList)
            // If the list is empty or the index is past its end, getOrNull gives null and no dish
            // state is applied.
            val dish = dishes.getOrNull(this.viewModel.messageIndex)
            if (dish != null) {
                this.viewModel.updateState(DishStateReducer(dish, this.viewModel))
            }
        }
        this.viewModel.updateState(UiStateTransform.SLOT_19)
    }
}
