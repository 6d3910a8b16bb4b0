package app.catalog

import app.model.Dish
import app.model.ItemSize
import app.model.MenuItem2
import feedback.ui.model.BadgeUiProxy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The shown menu item for a super group entry and its dish: texts, image, tags and badges come from
 * the dish, ids, bonuses, button and grouping from the entry. [id] is the dish id and productId the
 * entry's item id (the one the basket takes). The item is laid out in [layout].
 */
fun MenuItem2.toMenuItem(dish: Dish, recommendations: ImmutableList<MenuItem>, layout: ItemSize): MenuItem {
    val badges = dish.badges.map { badge ->
        BadgeUiProxy(badge.showInMenu == true, badge.text, badge.color, badge.emoji)
    }.toImmutableList()
    return MenuItem(
        listId,
        dish.id,
        itemId,
        dish.title,
        dish.imageUrl,
        dish.tags.map { it.title }.toImmutableList(),
        badges,
        bonusesAccumulate?.toString(),
        bonusesBadgeImage,
        recTitle,
        recommendations,
        null,
        layout,
        groupId,
        groupType,
        sourceProduct,
        dish.isCombo,
        button,
        disable,
    )
}

/**
 * The super group entry behind a shown item, for the dish pager: the reverse of [toMenuItem]. The
 * shown item keeps no custom-combo mark, so the entry is not a custom combo.
 */
fun MenuItem.toMenuItem2(): MenuItem2 = MenuItem2(
    listId,
    productId,
    id,
    itemLayout,
    groupId,
    groupType,
    sourceProduct,
    bonusesAccumulate?.toIntOrNull(),
    bonusesBadgeImage,
    recommendationsTitle,
    disable,
    button,
    false,
)
