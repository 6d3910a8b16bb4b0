package app.kitchen

import app.list.ItemList

/**
 * Nothing here ties progress to the steps or bounds its range.
 */
data class DiscountWidgetStepsUi(
    val title: String,
    val description: String,
    val url: String,
    val steps: ItemList,
    val progress: Float,
)
