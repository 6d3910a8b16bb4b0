/*
 * Discount widget made of two optional columns and an optional steps block.
 */
package app.discovery

data class DiscountWidget(val firstColumn: DiscountWidgetFirstColumn?, val secondColumn: DiscountWidgetSecondColumn?, val steps: DiscountWidgetSteps?)
