package app.dishes.models

import app.model.Button
import app.model.Dish

data class DishScreenItem(
    val productId: String,
    val dish: Dish,
    val categoryId: String,
    val recommendationsTitle: String?,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?,
    val isCombo: Boolean,
    val bonusesAccumulate: Int?,
    val bonusesBadgeImage: String?,
    val button: Button,
    val isCustomCombo: Boolean,
    val isViewMode: Boolean
) : MetaImage(button.price, dish.id, dish.imageUrl, button.price.toString(), dish.title) {

    @Suppress("unused")
    constructor(
        productId: String,
        dish: Dish,
        categoryId: String,
        recommendationsTitle: String?,
        groupId: String?,
        groupType: String?,
        sourceProduct: String?,
        isCombo: Boolean,
        bonusesAccumulate: Int?,
        bonusesBadgeImage: String?,
        button: Button,
        isCustomCombo: Boolean
    ) : this(
        productId = productId,
        dish = dish,
        categoryId = categoryId,
        recommendationsTitle = recommendationsTitle,
        groupId = groupId,
        groupType = groupType,
        sourceProduct = sourceProduct,
        isCombo = isCombo,
        bonusesAccumulate = bonusesAccumulate,
        bonusesBadgeImage = bonusesBadgeImage,
        button = button,
        isCustomCombo = isCustomCombo,
        isViewMode = false
    )

    /**
     * The same fields under the names the rack builders use: [itemId] is the product id, [item]
     * the dish, [recTitle] the recommendations title and [menuCategoryId] the category id.
     */
    constructor(
        itemId: String,
        item: Dish,
        recTitle: String?,
        sourceProduct: String?,
        menuCategoryId: String,
        button: Button,
        isCustomCombo: Boolean,
        groupId: String?,
        groupType: String?,
        isCombo: Boolean,
        bonusesAccumulate: Int?,
        bonusesBadgeImage: String?
    ) : this(
        productId = itemId,
        dish = item,
        categoryId = menuCategoryId,
        recommendationsTitle = recTitle,
        groupId = groupId,
        groupType = groupType,
        sourceProduct = sourceProduct,
        isCombo = isCombo,
        bonusesAccumulate = bonusesAccumulate,
        bonusesBadgeImage = bonusesBadgeImage,
        button = button,
        isCustomCombo = isCustomCombo,
        isViewMode = false
    )

    /**
     * Whether the card shows a recommendations panel: combos show their composition instead, and
     * a recommended dish has none of its own.
     */
    val hasRecommendations: Boolean
        get() = !isCombo && categoryId != "RECOMMENDATIONS_CATEGORY_ID"

    /**
     * The meta item whose combo composition this card shows and changes
     * ("meta_items/{id}/custom_items", "meta_items/{id}/ingredients_info"): the dish's id.
     */
    val rackId: String
        get() = dish.id
}
