/*
 * Scans the catalog blocks for the block after the currently shown source and emits an action that
 * opens it, or emits NoNextGroup. Dishes, PreviousOrders and SuperGroup blocks each give a source,
 * image and title; all other block types are skipped.
 */
package app.supergroup

import app.delivery.ActionMapper
import app.model.Catalog
import app.model.Dishes
import app.model.PreviousOrders
import app.model.SuperGroup
import app.menu.MenuFetcher
import app.dispatch.DispatchLambda

internal suspend fun SuperGroupViewModel.findCurrentIndex(catalog: Catalog) {
    var lastIndex: Int? = null
    var noNextGroup = false
    catalog.blocks.forEachIndexed { index, block ->
        val (source, image, title) = when (block) {
            is Dishes -> {
                val image = if (block.imageUrl.isNullOrEmpty()) {
                    // A block without items looks up an empty id, and a null category leaves the
                    // image null.
                    val firstItemId = block.items.firstOrNull()?.metaItemId ?: ""
                    (menuInteractor as MenuFetcher).findCategory(firstItemId)?.imageUrl
                } else {
                    block.imageUrl
                }
                Triple(block.source, image, block.title)
            }
            is PreviousOrders -> Triple(block.source, block.imageUrl, block.title)
            is SuperGroup -> {
                val image = block.rows.firstOrNull()?.firstOrNull()?.images?.smallUrl
                Triple(block.source, image, block.title)
            }
            else -> return@forEachIndexed
        }
        when {
            source == currentState().currentSource -> {
                lastIndex = index
            }
            // The return exits the whole function, so only the first block after the current one
            // that has a source is dispatched.
            lastIndex != null && !source.isNullOrEmpty() -> {
                emitAction(DispatchLambda(title, source, image, 15))
                return
            }
            else -> {
                noNextGroup = true
            }
        }
    }
    // Example: with sources a, b, c and b current, a sets this flag, b records its index, and c
    // dispatches and returns, so NoNextGroup is not emitted.
    if (noNextGroup) {
        emitAction(ActionMapper.NoNextGroup)
    }
}
