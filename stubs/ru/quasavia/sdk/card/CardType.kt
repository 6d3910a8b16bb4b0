// Stand-in for ru.quasavia.sdk.card.CardType of the payment SDK (not in the tree, no registry
// serves it): the card payment system told by the number's leading digits.
package ru.quasavia.sdk.card

enum class CardType {
    UNKNOWN,
    VISA,
    MASTER_CARD,
    MAESTRO,
    MIR,
    JCB;

    companion object {
        @JvmStatic
        fun getType(cardNumber: String?): CardType {
            val digits = cardNumber?.filter(Char::isDigit) ?: return UNKNOWN
            if (digits.isEmpty()) return UNKNOWN
            val first2 = digits.take(2).toIntOrNull() ?: -1
            val first4 = if (digits.length >= 4) digits.take(4).toInt() else -1
            return when {
                digits[0] == '4' -> VISA
                first4 in 2200..2204 -> MIR
                first2 in 51..55 || first4 in 2221..2720 -> MASTER_CARD
                first2 == 50 || first2 in 56..58 || first2 in 60..69 -> MAESTRO
                first4 in 3528..3589 -> JCB
                else -> UNKNOWN
            }
        }
    }
}
