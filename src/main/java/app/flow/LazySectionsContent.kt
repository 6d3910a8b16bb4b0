/*
 * Lays out one row of dish cards across the parent's full width, each card weighted equally and
 * wired to click and long-click actions that carry the dish and the column config. Rows with fewer
 * dishes than maxCount are padded with equal-weight spacers.
 */
package app.flow

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as ItemList
import dishes.ComposeHelpers
import app.catalog.Column
import app.state.ItemSource

/**
 * Рендерит ряд карточек блюд и дополняет его пустыми ячейками до maxCount.
 */
internal class LazySectionsContent(
    private val items: ItemList<ItemSource>,
    private val maxCount: Int,
    private val onSelected: (() -> Unit)?,
    private val config: Column,
    private val enabled: Boolean,
    private val onItemClick: (ItemSource, Column) -> Unit,
    private val onItemLongClick: (ItemSource, Column) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        Row(modifier = Modifier.fillParentMaxWidth()) {
            // Cards are told the smaller of maxCount and the config's column count; with maxCount
            // 4 and columnCount 3 each card receives 3.
            val count = minOf(maxCount, config.columnCount)
            items.forEach { d ->
                ComposeHelpers.dishItem(
                    maxCount = count,
                    name = d.name,
                    urlPreview = d.urlPreview,
                    tags = d.tags,
                    badges = d.badges,
                    bonusesAccumulate = d.bonusesAccumulate,
                    bonusesBadgeImage = d.bonusesBadgeImage,
                    isRecommended = d.isRecommended,
                    label = d.label,
                    onClick = DishAction(onItemClick, d, config, 2),
                    onLongClick = DishAction(onItemLongClick, d, config, 3),
                    isEnabled = enabled,
                    onSelected = if (d.isCombo) onSelected else null,
                    modifier = Modifier.weight(1f, fill = true),
                )
            }
            // Пустые ячейки, чтобы неполный ряд сохранял ширину карточек
            for (index in items.size until maxCount) {
                // Spacers share weight 1 with the cards, so 2 dishes with maxCount 4 add 2 spacers
                // and each card takes a quarter of the row; when items.size is at least maxCount
                // the range is empty.
                Spacer(Modifier.weight(1f, fill = true))
            }
        }
    }
}
