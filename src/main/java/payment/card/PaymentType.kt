package payment.card

/**
 * The payment_type analytics value of a wallet option.
 */
fun WalletOption.paymentType(): String = when (this) {
    is CardPayParams -> "card"
    is NewCardPayParams -> "new_card"
    is SberPayWalletOption -> "sber"
    else -> throw NoWhenBranchMatchedException()
}
