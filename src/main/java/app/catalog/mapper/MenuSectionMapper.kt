package app.catalog.mapper

import app.catalog.Collaboration
import app.catalog.Column
import app.catalog.MenuItem
import app.catalog.OpenCategoryButton
import app.catalog.Row
import app.catalog.SuperGroupBanner
import app.catalog.SuperGroupLineButton
import app.catalog.SuperGroupLineButtonItem
import app.catalog.ThemedColors
import app.catalog.TitledItem
import app.catalog.toMenuItem
import app.model.Banners
import app.model.Dish
import app.model.ItemSize
import app.model.Lines
import app.model.MenuCategory
import app.model.SizedItem
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/*
 * How the menu's categories and super groups become the sections of the menu screen (the dishes
 * of MenuViewState) and the tabs of its category bar.
 */

/**
 * The shown items of the category: each entry with the dish of the same meta item id from
 * [products]; entries whose dish is not loaded are left out. [bonuses] holds, by dish id, the
 * items recommended with that dish. [layout] overrides the entries' own layout when given.
 */
private fun MenuCategory.menuItems(products: List<Any>, bonuses: Map<String, Any>, layout: ItemSize?): List<MenuItem> {
    val dishes = products.filterIsInstance<Dish>()
    return items.mapNotNull { item ->
        val dish = dishes.firstOrNull { it.id == item.metaItemId } ?: return@mapNotNull null
        val recommendations = (bonuses[dish.id] as? List<*>)?.filterIsInstance<MenuItem>()?.toImmutableList()
        item.toMenuItem(dish, recommendations ?: persistentListOf(), layout ?: item.itemLayout)
    }
}

private fun MenuCategory.openButton(): OpenCategoryButton? =
    button?.let { OpenCategoryButton(it.title, it.titleColors?.let { colors -> ThemedColors(colors.dark, colors.light) }) }

/** A horizontal rail: the category's items in one row, each in its own layout. */
fun MenuCategory.toHorizontalSection(products: List<Any>, bonuses: Map<String, Any>, listId: String): TitledItem =
    Row(
        listId,
        id,
        menuItems(products, bonuses, null).toImmutableList(),
        title,
        colors,
        source,
        isShowButton,
        openButton()
    )

/** A grid: the category's small items in rows of [columnCount]. */
fun MenuCategory.toColumnSection(products: List<Any>, bonuses: Map<String, Any>, columnCount: Int, listId: String): TitledItem =
    Column(
        listId,
        id,
        menuItems(products, bonuses, ItemSize.SMALL).chunked(columnCount.coerceAtLeast(1)) { it.toImmutableList() }.toImmutableList(),
        title,
        colors,
        columnCount
    )

/**
 * A fixed category: the collaboration block when the category has a partner, otherwise a list of
 * one column when the vertical layout is on, or a horizontal rail when it is off. The first item
 * of a collaboration is its master card.
 */
fun MenuCategory.toVerticalSection(
    products: List<Any>,
    isVerticalLayoutEnabled: Boolean,
    bonuses: Map<String, Any>,
    listId: String
): TitledItem {
    val partner = collaboration
        ?: return if (isVerticalLayoutEnabled) toColumnSection(products, bonuses, 1, listId) else toHorizontalSection(products, bonuses, listId)
    val menuItems = menuItems(products, bonuses, null)
    return Collaboration(
        listId,
        id,
        menuItems.toImmutableList(),
        title,
        partner.logoUrl,
        partner.titleColor,
        partner.buttonColor,
        partner.buttonTextColor,
        partner.backgroundColor,
        partner.backgroundImageUrl,
        partner.title,
        partner.link,
        partner.linkColor,
        menuItems.firstOrNull()
    )
}

/** The section of a super group: a block of banners or a row of line buttons. */
fun SizedItem.toSectionItem(): TitledItem = when (this) {
    is Banners -> SuperGroupBanner(
        "super_group_${size()}",
        size().toString(),
        title,
        banners.toImmutableList(),
        description,
        descriptionColor,
        titleColor,
        size().toString(),
        background,
        buttonText,
        null,
        isMultipleBanners
    )
    is Lines -> SuperGroupLineButton(
        "super_group_${size()}",
        size().toString(),
        "",
        items.mapIndexed { index, line ->
            SuperGroupLineButtonItem("${size()}_$index", line.sourceLink, line.title, line.image)
        }.toImmutableList()
    )
    else -> throw IllegalArgumentException("Unknown super group ${this::class.java.simpleName}")
}

/**
 * The tabs of a super group in the category bar: one per banner, named by its title and showing
 * its image; the banner's group selects the categories it opens. Only the first tab takes
 * [isSelected]. Other super groups have no tabs.
 */
fun SizedItem.toCategoryViews(isSelected: Boolean): ImmutableList<CategoryViewData> {
    if (this !is Banners) return persistentListOf()
    return banners.mapIndexed { index, banner ->
        CategoryViewData(banner.title, isSelected && index == 0, size().toString(), banner.foregroundImage, banner.groupId?.toLong())
    }.toImmutableList()
}
