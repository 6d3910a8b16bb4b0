/*
 * Carries one tips payment's order id, amount and source into the provider graph.
 */
package app.core

data class TipsParams(
    val orderId: String,
    val amount: Int,
    val source: String,
)
