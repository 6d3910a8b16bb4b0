/*
 * Holds the discount widget's two optional columns and optional steps model, and any of them may
 * be null.
 */
package app.kitchen

import app.discovery.DiscountWidgetFirstColumn
import app.discovery.DiscountWidgetSecondColumn

data class KitchenMathState(
    val promotionColumn: DiscountWidgetFirstColumn?,
    val benefitsColumn: DiscountWidgetSecondColumn?,
    val steps: DiscountWidgetStepsUi?
)
