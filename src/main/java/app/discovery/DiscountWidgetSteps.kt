/*
 * Steps block: title, description, link and an untyped list of steps.
 */
package app.discovery

data class DiscountWidgetSteps(val title: String, val description: String, val url: String, val steps: List<*>)
