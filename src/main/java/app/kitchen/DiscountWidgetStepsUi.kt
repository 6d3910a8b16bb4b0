/*
 * UI model of a discount widget: text, link, checklist steps and progress.
 */
package app.kitchen

import kotlinx.collections.immutable.ImmutableList as ItemList

data class DiscountWidgetStepsUi(
    val title: String,
    val description: String,
    val url: String,
    val steps: ItemList<StepUi>,
    val progress: Float,
)
