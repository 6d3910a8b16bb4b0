/*
 * Badge holding a cashback amount and coin image URL, with a null color for Badge.
 */
package feedback.ui.model

data class Cashback(
    val amount: Int,
    val coinUrl: String,
    override val length: Float,
) : Badge(null)
