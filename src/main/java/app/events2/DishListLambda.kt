/*
 * Turns a list of dishes into lazy list rows and maps a clicked dish back to its list entry as a
 * pager event. The one-argument invoke dispatches by kind. Kinds 0 and 1 receive a Dish and post
 * DishClicked or DishSelected through onDishClick. The other kinds receive a LazyListScope and add
 * one DishListItem per entry, each given the whole list and the same callback.
 */
package app.events2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.Dish
import dishpagerstate.DishClicked
import dishpagerstate.DishSelected
import dishpagerstate.DishesPagerEvent
import app.dishes.models.DishScreenItem as PagerDish
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList as ItemList

// Kinds 0 and 1 handle a dish click, kind 2 fills a column and other kinds fill a row
class DishListLambda(
    private val items: ItemList<PagerDish>,
    val onDishClick: (DishesPagerEvent) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Takes the same values with the callback first.
     */
    constructor(
        onDishClick: (DishesPagerEvent) -> Unit,
        items: ItemList<PagerDish>,
        kind: Int
    ) : this(items, onDishClick, kind)

    fun handleDish(dish: Dish) {
        when (kind) {
            0 -> {
                // first throws NoSuchElementException when no entry has the clicked dish's id;
                // with duplicate ids the earliest entry wins.
                val item = items.first { it.dish.id == dish.id }
                onDishClick(DishClicked(item, true))
            }
            else -> {
                val item = items.first { it.dish.id == dish.id }
                onDishClick(DishSelected(item))
            }
        }
    }

    fun invoke(scope: LazyListScope) {
        when (kind) {
            2 -> {
                val size = items.size
                // The content type follows isCombo, so combo rows and plain rows are only reused
                // for rows of their own type.
                val contentType = { index: Int -> items[index].isCombo }
                val content: @Composable LazyItemScope.(Int) -> Unit = { index -> DishListItem(items[index], items, onDishClick, 0) }
                val composable = content
                (scope as LazyListScope).items(size, null, contentType, composable)
            }
            else -> {
                val defaultContentType: Any? = null
                val size = items.size
                // Every row shares one null content type, and both branches pass a null key, so
                // rows are keyed by position.
                val contentType = { _: Int -> defaultContentType }
                val content: @Composable LazyItemScope.(Int) -> Unit = { index -> DishListItem(items[index], items, onDishClick, 1) }
                val composable = content
                (scope as LazyListScope).items(size, null, contentType, composable)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> handleDish(p1 as Dish)
            else -> invoke(p1 as LazyListScope)
        }
    }
}
