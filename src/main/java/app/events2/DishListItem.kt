package app.events2

import androidx.compose.runtime.Composable
import app.dishes.models.DishScreenItem
import dishpagerstate.DishesPagerEvent
import dishpagerstate.ItemAction
import kotlinx.collections.immutable.ImmutableList

/**
 * One dish of a [DishListLambda] list: its card; a tap sends the event of [clickKind] (0: the dish
 * is opened, 1: it is selected) and the add button adds one of it.
 */
@Composable
fun DishListItem(
    item: DishScreenItem,
    items: ImmutableList<DishScreenItem>,
    onDishClick: (DishesPagerEvent) -> Unit,
    clickKind: Int,
) {
    DishPagerCard(
        imageUrl = item.imageUrl,
        description = item.caption,
        title = item.title,
        disabled = item.isViewMode,
        onAdd = { onDishClick(ItemAction(item, 1)) },
        onClick = { DishListLambda(items, onDishClick, clickKind).handleDish(item.dish) },
        selected = false,
    )
}
