/*
 * Opens one component of a combo as a recommended dish in view mode. run finds the current dish's
 * composition blocks, picks the block whose title matches the click event, and replaces the view
 * model's pagers with a single rack that holds only the clicked dish. It then sends an open event
 * for that dish, with the combo as its source product. If any lookup finds nothing, the call
 * returns without changing anything.
 */
package app.events2

import app.dishes.models.DishOpenParams
import app.dishes.models.OnCompositionDishClickEvent
import app.dishes.models.OpenRecommendedDishEvent
import app.normetra.SuperGroupNormeTraPager
import app.menu.recommendations.RackHolder
import app.model.Button
import app.model.ItemSize
import app.model.MenuItem2

class ComboAddCoroutine(
    private val viewModel: DishesViewModel,
    private val request: OnCompositionDishClickEvent
) {
    suspend fun run() {
        val currentDish = viewModel.state.currentDish ?: return
        val blocks = viewModel.state.compositions[currentDish.metaId] ?: return
        val block = blocks.firstOrNull { it.title == request.title } ?: return

        val metaItem = request.dish.metaId
        val dishes = request.comboDishBackgroundColor

        val items = listOf(
            MenuItem2("", "", metaItem, ItemSize.SMALL, null, null, null, null, null, null, false, Button(false, 0, false, false, null, null), false)
        )
        val block2 = SuperGroupNormeTraPager(null, block.title, null, items)
        val racks = listOf(block2)

        (viewModel.pagerProxyStore as RackHolder).setPagers(racks)

        // The title falls back from the pager args' super-group title, to the current rack title,
        // to the block title.
        val title = viewModel.pagerArgs?.titleSuperGroup ?: viewModel.state.currentRack?.title ?: block.title
        val openParams = DishOpenParams(
            root = "combo",
            dishId = metaItem,
            titleSuperGroup = title,
            sourceProduct = currentDish.metaId,
            viewMode = true
        )
        viewModel.sendAction(OpenRecommendedDishEvent(openParams))
    }
}
