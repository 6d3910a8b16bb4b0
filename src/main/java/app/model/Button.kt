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
