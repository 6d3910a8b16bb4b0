/*
 * Holds the arguments of one of two pager composables and calls that composable again when Compose
 * restarts it. Both public constructors funnel into the private one, which keeps every value in a
 * loosely typed slot. invoke casts the slots back to the types the chosen constructor stored, so
 * the kind must match the constructor that was used. The composer comes from the caller.
 */
package app.events2

import androidx.compose.runtime.Composer as UiComposer
import dishpagerstate.PagerDish
import dishrepository.DishRepository
import layoutscope.ContentScope
import layoutscope.ItemScope
import kotlinx.collections.immutable.ImmutableList as ItemList
import menusource.MenuSource
import androidx.compose.ui.Modifier as UiModifier
import pagerparams.PagerParams
import recompose.RecomposeFlags
import settings.DisplaySettings

// Restarts the pager content composable; kinds 0 and 1 draw the dish content, any other kind draws the pager itself
class DishPagerContentLambda private constructor(
    private val kind: Int,
    private val stateHolder: Any,
    private val pagerArgs: Any,
    private val dishRepository: Any,
    private val menuSource: Any,
    private val onRetry: Any,
    private val showHeader: Boolean,
    private val onBack: Any,
    private val onDishClick: (Any?) -> Unit,
    private val onBasketClick: (Any?) -> Unit,
    private val flags: Int
) : (UiComposer, Int) -> Unit {

    /**
     * Sets kind 2 and stores the modifier in the dishRepository slot, where invoke reads it back.
     */
    constructor(
        stateHolder: ItemScope,
        pagerArgs: PagerParams,
        modifier: UiModifier,
        menuSource: MenuSource,
        showHeader: Boolean,
        onRetry: () -> Unit,
        onBack: () -> Unit,
        onDishClick: (Any?) -> Unit,
        onBasketClick: (Any?) -> Unit,
        flags: Int
    ) : this(
        2,
        stateHolder,
        pagerArgs,
        modifier,
        menuSource,
        onRetry,
        showHeader,
        onBack,
        onDishClick,
        onBasketClick,
        flags
    )

    /**
     * The caller picks the kind. The dish goes in the pagerArgs slot, dishes in menuSource,
     * otherDishes in onRetry and settings in onBack, and invoke reads them back from those slots.
     */
    constructor(
        stateHolder: ContentScope,
        dish: PagerDish,
        dishRepository: DishRepository,
        dishes: ItemList<*>,
        otherDishes: ItemList<*>,
        showHeader: Boolean,
        settings: DisplaySettings,
        onDishClick: (Any?) -> Unit,
        onBasketClick: (Any?) -> Unit,
        flags: Int,
        kind: Int
    ) : this(
        kind,
        stateHolder,
        dish,
        dishRepository,
        dishes,
        otherDishes,
        showHeader,
        settings,
        onDishClick,
        onBasketClick,
        flags
    )

    /**
     * Each branch casts the slots in the order its constructor filled them, so reordering a
     * constructor's arguments without changing the matching cast throws ClassCastException on
     * restart.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: UiComposer, p2: Int) {
        // Both branches set the lowest bit of the stored flags before passing them through
        // updateChangedFlags; for example, flags 6 becomes 7.
        when (kind) {
            0, 1 -> com.bumptech.glide.e_2.n(
                stateHolder as ContentScope,
                pagerArgs as PagerDish,
                dishRepository as DishRepository,
                menuSource as ItemList<*>,
                onRetry as ItemList<*>,
                showHeader,
                onBack as DisplaySettings,
                onDishClick,
                onBasketClick,
                p1,
                RecomposeFlags.updateChangedFlags(flags or 1)
            )
            else -> com.bumptech.glide.d_2.b(
                stateHolder as ItemScope,
                pagerArgs as PagerParams,
                dishRepository as UiModifier,
                menuSource as MenuSource,
                showHeader,
                onRetry as () -> Unit,
                onBack as () -> Unit,
                onDishClick,
                onBasketClick,
                p1,
                RecomposeFlags.updateChangedFlags(flags or 1)
            )
        }
    }
}
