/*
 * Builds the super group list by walking state.items in order and adding content for each entry to
 * the LazyListScope passed to invoke, choosing a renderer by the entry's runtime type. The click
 * callbacks and the ClickHandler flow through to those renderers. For Row and Collaboration, the
 * add callback is wrapped in ItemBoundAction with the entry and a tag. The ClickHandler is wrapped
 * for Collaboration and line buttons. One spacer item always closes the list.
 */
package app.supergroup

import app.animation.SpacerContent
import app.catalog.ClickHandlerAction
import app.catalog.ClickHandlerCallback
import app.catalog.Collaboration
import app.catalog.Column
import app.catalog.ItemBoundAction
import app.catalog.Row
import app.catalog.SuperGroupBanner
import app.catalog.SuperGroupLineButton
import app.click.ClickHandler
import app.tasks.LazyListScope
import app.ui.menu.Providers
import app.ui.menu.addLineButtonItems
import app.util.AppUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2

internal class RecommendationListBuilder(
    private val state: SuperGroupState,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onAddClick: (Any?, Any?) -> Unit,
    private val onRemoveClick: (Any?, Any?) -> Unit,
    private val onFavoriteClick: (Any?, Any?) -> Unit,
    private val onShareClick: (Any?, Any?) -> Unit,
    private val onHeaderClick: () -> Unit,
    private val items: ClickHandler,
    private val itemSpacing: Float
) : (LazyListScope) -> Unit {
    /**
     * renderColumn is told whether more than one category exists, so a single-category state
     * renders columns with that flag false.
     */
    override fun invoke(scope: LazyListScope) {
        for (item in state.items) {
            // Entries of any other type add nothing in this when, though they still get a subtitle
            // below.
            when (item) {
                is Column -> Providers.renderColumn(
                    scope,
                    item,
                    onItemClick,
                    onAddClick,
                    onRemoveClick,
                    onFavoriteClick,
                    onShareClick,
                    state.categories.size > 1,
                    state.columnCount,
                    state.isNewBadges,
                    onHeaderClick
                )
                is Row -> e_2.B0(
                    scope,
                    item,
                    state.isNewBadges,
                    onItemClick,
                    ItemBoundAction(onAddClick, item, 3),
                    items,
                    onRemoveClick,
                    onFavoriteClick,
                    onShareClick
                )
                is Collaboration -> c_2.L(
                    scope,
                    item,
                    onItemClick,
                    ItemBoundAction(onAddClick, item, 4),
                    onRemoveClick,
                    onFavoriteClick,
                    onShareClick,
                    ClickHandlerAction(items, 1),
                    state.isNewBadges
                )
                is SuperGroupBanner -> AppUtils.renderBanner(scope, item, items)
                is SuperGroupLineButton -> addLineButtonItems(
                    scope,
                    item,
                    ClickHandlerCallback(items, 2),
                    false
                )
                else -> Unit
            }
            // Runs for every entry after its typed content, so each entry is followed by its
            // subtitle.
            Providers.renderSubtitle(scope, item.getSubtitle())
        }
        // Added after the loop, so an empty state.items still yields this one spacer, sized by
        // itemSpacing.
        scope.item(
            content = SpacerContent(
                1,
                itemSpacing
            )
        )
    }
}
