package refundlist

import dishes.DishGroup
import dishes.DishItem as PickedDish
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * One row of at most two dishes of a group; name is the group's title.
 */
data class DishRow(
    val orderId: Int,
    override val name: String,
    val items: ImmutableList<DishItem>,
) : DishGroup {
    override val dishes: List<PickedDish>
        get() = items.map { PickedDish(id = it.index, quantity = it.count) }

    override fun mapDishes(transform: (PickedDish) -> PickedDish): DishRow =
        copy(
            items = items.map { item ->
                item.copy(count = transform(PickedDish(id = item.index, quantity = item.count)).quantity)
            }.toImmutableList()
        )
}
