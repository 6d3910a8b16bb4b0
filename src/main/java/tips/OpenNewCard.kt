package tips

/**
 * Открыть новую карту
 */
data class OpenNewCard(
    val orderId: String,
    val amount: Int,
) : TipsEffect("OpenNewCard")
