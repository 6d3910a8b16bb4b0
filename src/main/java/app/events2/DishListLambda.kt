package app.events2

import composablelambdas.ComposableWrapper
import contenttype.ContentTypeLambda
import dishpagerstate.Dish
import dishpagerstate.DishClicked
import dishpagerstate.DishSelected
import dishpagerstate.DishesPagerEvent
import dishpagerstate.PagerDish
import indexedlambdas.IndexedLambda
import itemcontent.ItemContentLambda
import lazydefaults.DefaultItemLambdas
import androidx.compose.foundation.lazy.LazyListScope as LazyItemsContent
import androidx.compose.foundation.lazy.LazyListScope as LazyItemsScope
import kotlinx.collections.immutable.ImmutableList as ItemList
import rowitems.RowItemContent

// Kinds 0 and 1 handle a dish click, kind 2 fills a column and other kinds fill a row
class DishListLambda(
    private val items: ItemList<PagerDish>,
    val onDishClick: (DishesPagerEvent) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Same fields with the first two arguments swapped.
     */
    constructor(
        onDishClick: (DishesPagerEvent) -> Unit,
        items: ItemList<PagerDish>,
        kind: Int
    ) : this(items, onDishClick, kind)

    fun handleDish(dish: Dish) {
        when (kind) {
            // Kind 0 sends DishClicked with true. Kind 1 sends DishSelected.
            0 -> {
                // first throws if no item has this dish id. If several match, the earliest one is
                // used.
                val item = items.first { it.dish.id == dish.id }
                onDishClick(DishClicked(item, true))
            }
            else -> {
                val item = items.first { it.dish.id == dish.id }
                onDishClick(DishSelected(item))
            }
        }
    }

    fun invoke(scope: LazyItemsScope) {
        when (kind) {
            2 -> {
                val size = items.size
                val contentType = ContentTypeLambda(16, items)
                val content = ItemContentLambda(items, onDishClick, items, 6)
                // Keys are null, so items are identified by position. Reordering the list rebinds
                // content by index.
                val composable = ComposableWrapper(content, true, -1091073711)
                (scope as LazyItemsContent).items(size, null, contentType, composable)
            }
            else -> {
                val defaultContentType = DefaultItemLambdas.NULL_CONTENT_TYPE
                val size = items.size
                val contentType = IndexedLambda(9, items, defaultContentType)
                val content = RowItemContent(1, items, onDishClick)
                val composable = ComposableWrapper(content, true, -632812321)
                (scope as LazyItemsContent).items(size, null, contentType, composable)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> handleDish(p1 as Dish)
            else -> invoke(p1 as LazyItemsScope)
        }
    }
}
