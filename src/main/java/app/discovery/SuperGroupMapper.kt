package app.discovery

import app.model.Button
import app.model.ItemSize
import app.model.MenuItem2
import kotlinx.collections.immutable.toImmutableList
import menu.response.Button2
import menu.response.GroupDto
import menu.response.ProfileDto

/**
 * Turns a group of the super-groups API into a [SuperGroup], with the same item rules as the menu's
 * own groups (app.combo.ModelMapper.toItem): item ids are "<groupId>_<index>", "main" items are
 * BIG and all others SMALL, and in the night menu ([isNightMenu]) every item's button is disabled.
 * "one_large" groups have one column, "two_columns" groups and all others two.
 */
fun mapSuperGroup(dto: GroupDto, isNightMenu: Boolean): SuperGroup {
    val id = dto.id?.toString().orEmpty()
    val items = dto.items.orEmpty().mapIndexed { index, item -> mapGroupItem(item, id, index, isNightMenu) }
    val columnCount = when (dto.layoutType) {
        "one_large" -> 1
        "two_columns" -> 2
        else -> 2
    }
    return SuperGroup(id, dto.title.orEmpty(), items.toImmutableList(), columnCount)
}

// The item DTO's fields carry decompiled names; in wire order they are discount (active), price
// (year), full_price (month), item_id (day), meta_item_id (limit), silent_discount (isPremium),
// disable (isBlocked), disable_text (firstName), layout_type (lastName), group_id (age), group_type
// (avatarUrl), source_product (website), bonuses_accumulate (rank), bonuses_badge_image (bio),
// button (extra) and is_custom_combo (isTest).
private fun mapGroupItem(item: ProfileDto, groupId: String, index: Int, isNightMenu: Boolean): MenuItem2 {
    val disable = item.isBlocked ?: false
    val button = if (isNightMenu) {
        item.extra?.let { mapButton(it) } ?: mapItemButton(item, true)
    } else {
        mapItemButton(item, false)
    }
    return MenuItem2(
        listId = "${groupId}_$index",
        itemId = item.day.toString(),
        metaItemId = item.limit.toString(),
        itemLayout = if (item.lastName == "main") ItemSize.BIG else ItemSize.SMALL,
        groupId = item.age?.toString(),
        groupType = item.avatarUrl,
        sourceProduct = item.website,
        bonusesAccumulate = item.rank,
        bonusesBadgeImage = item.bio,
        recTitle = null,
        disable = disable,
        button = button,
        isCustomCombo = item.isTest ?: false,
    )
}

// The item's own button is used only in the night menu, so it is always disabled; a full price not
// above the price is dropped.
private fun mapButton(button: Button2): Button {
    val price = button.price ?: 0
    return Button(
        isDisabled = true,
        price = price,
        discount = button.discount ?: false,
        silentDiscount = button.silentDiscount ?: false,
        disabledText = button.disableText,
        fullPrice = button.fullPrice.takeIf { it != null && it != 0 && it > price },
    )
}

// forceDisabled disables the button; the disable text is kept only for an item that is itself
// disabled.
private fun mapItemButton(item: ProfileDto, forceDisabled: Boolean): Button {
    val price = item.year ?: 0
    val disabled = item.isBlocked == true
    return Button(
        isDisabled = forceDisabled || disabled,
        price = price,
        discount = item.active ?: false,
        silentDiscount = item.isPremium ?: false,
        disabledText = if (disabled) item.firstName else null,
        fullPrice = item.month.takeIf { it != null && it != 0 && it > price },
    )
}
