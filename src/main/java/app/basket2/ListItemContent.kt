/*
 * Renders one row of a lazy list in one of four layouts chosen by kind: basket item rows, menu
 * item rows, promo cards and grouped search categories. All kinds share the items list. Source,
 * onSelect and onAction are untyped and are cast per kind to states, hosts, view models or
 * callbacks. A kind paired with values of the wrong types therefore fails with ClassCastException
 * at its first cast.
 */
package app.basket2

import app.navigation2.DeferredAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.appliances.BasketItemRow
import app.navigation.BasketItemUi
import app.flow.ItemCallbackLambda
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.discovery.SearchCategoryGroup
import app.appearance.AppTheme as DisplayMode
import kotlin.jvm.internal.Lambda
import app.catalog.CatalogViewModel
import app.catalog.MenuItem as MenuItem2
import app.catalog.MenuViewState
import promo.BasketKind
import promo.Promo
import di.PromoSheetHost
import app.discovery.GroupedSearchCategories
import app.search.event.SearchState

/**
 * Content of one lazy list item; [kind] selects which kind of list the item belongs to.
 */
class ListItemContent(
    items: ItemList<*>,
    val source: Any,
    val onSelect: Any,
    val onAction: Any,
    val kind: Int,
) {

    /**
     * Stored as List<*> and cast back to ItemList where a branch needs it; index must be inside
     * its bounds or the get throws.
     */
    val items: List<*> = items

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Only the first row gets a leading 16dp spacer, and every row is followed by one,
                // so rows are 16dp apart and the list is padded by 16dp at both ends.
                if (index == 0) {
                    Spacer(
                        Modifier.size(16.dp)
                    )
                }
                val list = items as ItemList<*>
                val item = list[index] as BasketItemUi
                val title = item.title
                val count = item.amount
                val description = item.warningMessage
                val onSelectCallback = onSelect as (Any?) -> Unit
                // Keyed on callback, list and index, so the IndexedItemAction is rebuilt only when
                // one of them changes and the row gets the same action object across
                // recompositions.
                val rememberedSelect = remember(onSelectCallback, list, index) {
                    IndexedItemAction(onSelectCallback, list, index, 0)
                }
                val selectAction = rememberedSelect as () -> Unit
                val onActionCallback = onAction as (Any?) -> Unit
                // Same pattern for the second action; the two instances differ only in their
                // callback and the trailing 0 or 1.
                val rememberedAction = remember(onActionCallback, list, index) {
                    IndexedItemAction(onActionCallback, list, index, 1)
                }
                val itemAction = rememberedAction as () -> Unit
                BasketItemRow(title, count, description, selectAction, itemAction)
                Spacer(
                    Modifier.size(16.dp)
                )
            }

            1 -> {
                val item = items[index] as MenuItem2
                // The ItemCallbackLambda instances with 6 and 7 are not remembered, so each
                // recomposition creates new ones; reading source's State value here makes the row
                // recompose when the display mode changes.
                MenuItemRow(
                    item.imageUrl,
                    item.name,
                    item.bonusesAccumulate,
                    ItemCallbackLambda(onSelect as (Any?) -> Unit, item, 6),
                    ItemCallbackLambda(onAction as (Any?) -> Unit, item, 7),
                    (source as State<*>).value as DisplayMode,
                )
            }

            2 -> {
                val promo = items[index] as Promo
                val host = source as PromoSheetHost
                // fillParentMaxWidth needs the LazyItemScope receiver, which is why invoke takes
                // scope even though other kinds never use it.
                val itemModifier = with(scope) { Modifier.fillParentMaxWidth() }
                val basketKind = BasketKind.MENU
                // Each promo row receives the total promo count from MenuViewState, not its own
                // index; the DeferredAction pairs the CatalogViewModel with 11 and this promo.
                val promoCount = (onSelect as MenuViewState).promos.size
                val action = DeferredAction(onAction as CatalogViewModel, 11, promo)
                host.show(
                    itemModifier,
                    promoCount,
                    action,
                    basketKind,
                    promo
                )
            }

            else -> {
                // Every kind other than 0, 1 or 2, negatives included, lands here; source must be
                // a SearchState, whose category count is passed along with the index.
                val element = items[index]
                val group = element as GroupedSearchCategories
                val categoryCount = (source as SearchState).categories.size
                val onSelectCallback = onSelect as (Any?) -> Unit
                // Remembered per callback and group, not per index, so a group that moves to
                // another index keeps the same action.
                val remembered = remember(onSelectCallback, group) {
                    DeferredAction(15, group, onSelectCallback)
                }
                val groupAction = remembered as () -> Unit
                SearchCategoryGroup(
                    group,
                    groupAction,
                    onAction as (Any?) -> Unit,
                    index,
                    categoryCount,
                )
            }
        }
    }
}
