/*
 * First discount column: title, bold text, description and a link.
 */
package app.discovery

data class DiscountWidgetFirstColumn(val title: String, val boldText: String, val description: String, val url: String)
