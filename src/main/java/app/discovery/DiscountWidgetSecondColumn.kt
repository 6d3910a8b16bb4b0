/*
 * Second discount column with an optional bonus amount and a delivery type.
 */
package app.discovery

data class DiscountWidgetSecondColumn(val title: String, val boldText: String?, val bonusesAmount: Int?, val type: DeliveryType, val description: String, val imageUrl: String)
