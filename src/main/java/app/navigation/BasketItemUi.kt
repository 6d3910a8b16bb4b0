/*
 * Holds one basket row's display data as an immutable value. The full price, discount, warning and
 * display flags have defaults, so callers pass only the values that differ.
 */
package app.navigation

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * fullPrice defaults to price, so a row built with price 300 and no fullPrice also gets fullPrice
 * 300.
 */
data class BasketItemUi(
    val calories: Int,
    val title: String,
    val imageUrl: String,
    val metaId: String,
    val amount: Int,
    val availableCount: Int,
    val price: Int,

    val productId: String,
    val fullPrice: Int = price,
    val discount: Boolean = false,
    val warningMessage: String? = null,
    val showCalories: Boolean = true,
    val showAmount: Boolean = true,
    val showAddButton: Boolean = true,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?,
    val hint: String?,
    val disabled: Boolean,
    val compositionMetaIds: ItemList<String>,
)
