package app.model

import kotlinx.serialization.Serializable

@Serializable(with = ButtonSerializer::class)
data class Button(
    val isDisabled: Boolean,
    val price: Int,
    val discount: Boolean,
    val silentDiscount: Boolean,
    val disabledText: String?,
    val fullPrice: Int?) {

    companion object {

    }
    /**
     * Copies this button with only fullPrice replaced, the same as copy(fullPrice = ...).
     */
    fun withFullPrice( fullPrice : Int?) =  Button( isDisabled, price, discount, silentDiscount, disabledText, fullPrice)
}

/**
 * Whether the button shows an offer: no full price, or a full price other than the price (the
 * rule of the catalog's add_to_cart events).
 */
fun Button.isOffer(): Boolean = fullPrice == null || price != fullPrice
