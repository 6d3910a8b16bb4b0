/*
 * Renders the dish at a given pager index, using a DishCards card when expanded and a
 * DishPagerCard otherwise. Both branches wrap the add and click callbacks in remember, so the same
 * lambdas are reused across recompositions until their keys change.
 */
package app.events2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.dishes.models.MetaImage
import com.fastrunkitchen.R
import ui.appliances.DishCards

class DishPagerItemContent(val dishes: ItemList<MetaImage>, val expanded: Boolean, val cards: DishCards, val onAddDish: (MetaImage) -> Unit, val onDishClick: (MetaImage) -> Unit, val selectedDish: MetaImage?) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val dish = dishes.get(index)
        if (expanded) {
            // Reads the dish from the list again at click time rather than capturing it, so a new
            // list, index or handler rebuilds the lambda.
            val onAdd = remember(index, onAddDish, dishes) { { onAddDish(dishes.get(index)) } }
            val onClick = remember(onDishClick, dish) { ItemCallbackInvoker(onDishClick, dish, 0) }
            // A dish without an order is shown with order 0.
            cards.showDishCard(dish.imageUrl, dish.order ?: 0, dish.title, onAdd, onClick)
        } else {
            // Is false for every dish when no dish is selected.
            val isSelected = dish == selectedDish
            // Falls back to the default price label when the dish has none
            val description = dish.caption ?: stringResource(R.string.dishes_pager_it)
            val onAdd = remember(index, onAddDish, dishes) { { onAddDish(dishes.get(index)) } }
            val onClick = remember(onDishClick, dish) { ItemCallbackInvoker(onDishClick, dish, 1) }
            DishPagerCard(dish.imageUrl, description, dish.title, false, onAdd, onClick, isSelected)
        }
    }
}
