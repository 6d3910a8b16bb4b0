/*
 * Lays out a row of dish items. A Box, whose modifier depends on selected and backgroundColor,
 * wraps one h0_2.e call. That call receives the caller's modifier, the scroll state and a
 * remembered DishListLambda built from the items and the click handler.
 */
package app.chat.ui

import app.ui.menu.k_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dishes.models.DishScreenItem
import app.events2.DishListLambda
import dishpagerstate.DishesPagerEvent
import kotlinx.collections.immutable.ImmutableList as ItemList
import dispatch.h0_2
import androidx.compose.ui.Modifier as l_2
import app.tasks.g0_2

@Composable
fun ChatRowContent(
    selected: Boolean,
    backgroundColor: Long,
    modifier: l_2,
    scrollableState: g0_2,
    chatItem: ItemList<DishScreenItem>,
    onClick: (DishesPagerEvent) -> Unit
) {
    Box(
        modifier = androidx.compose.foundation.a_2.e(k_2.H0(if (selected) 10f else 0f), backgroundColor)
    ) {
        h0_2.e(
            modifier,
            scrollableState,
            androidx.compose.foundation.layout.a_2.b(20f, 2),
            false,
            v0.k_2.g(10f),
            null,
            null,
            false,
            remember(chatItem, onClick) {
                // Rebuilt only when chatItem or onClick changes, so a recomposition with the same
                // list and handler reuses the same DishListLambda.
                DishListLambda(chatItem, onClick, 3)
            }
        )
    }
}
