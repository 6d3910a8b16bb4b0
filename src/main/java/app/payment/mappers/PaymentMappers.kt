package app.payment.mappers

import com.fastrunkitchen.R
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.SberPayCardOption
import payment.models.CardSystem
import resources.StringResolver

/**
 * Icon of a payment-way row: a saved card shows its payment system, the new-card and SberPay rows
 * their own icons.
 */
fun iconResOf(option: CardOption): Int = when (option) {
    is CardMethod -> when (option.cardSignature.cardSystem) {
        CardSystem.VISA -> R.drawable.ic_payment_visa
        CardSystem.MC -> R.drawable.ic_payment_mastercard
        CardSystem.MIR -> R.drawable.ic_payment_mir
        CardSystem.UNKNOWN -> R.drawable.ic_payment_card
    }
    is SberPayCardOption -> R.drawable.ic_payment_sber_pay
    else -> R.drawable.ic_payment_new_card
}

/**
 * Title of a payment-way row: a saved card is named by the last four digits of its pan.
 */
fun titleOf(option: CardOption, strings: StringResolver): String = when (option) {
    is CardMethod -> strings.getString(R.string.payment_card_title).format(option.cardSignature.pan.takeLast(4))
    is SberPayCardOption -> strings.getString(R.string.payment_sber_pay)
    else -> strings.getString(R.string.payment_new_card)
}
