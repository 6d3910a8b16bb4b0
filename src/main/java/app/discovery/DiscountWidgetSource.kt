package app.discovery

/**
 * Loads the discount widget shown on the kitchen status screen.
 */
interface DiscountWidgetSource {

    suspend fun fetchDiscountWidget(): DiscountWidget
}
