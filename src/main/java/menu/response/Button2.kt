/*
 * Holds a button's display and pricing state as a serializable value; every property except
 * disableText defaults to null, and encoding and decoding go through ButtonSerializer instead of a
 * derived serializer.
 */
package menu.response

import kotlinx.serialization.Serializable

@Serializable(with = ButtonSerializer::class)
public data class Button2(
    public val isDisabled: Boolean? = null,
    public val textColors: ThemedColors? = null,
    public val backgroundColors: ThemedColors? = null,
    public val price: Int? = null,
    public val fullPrice: Int? = null,
    public val discount: Boolean? = null,
    public val silentDiscount: Boolean? = null,
    public val disableText: String,
) {
    override fun toString(): String =
        "Button(isDisabled=$isDisabled, textColors=$textColors, backgroundColors=$backgroundColors, price=$price" +
            ", fullPrice=$fullPrice, discount=$discount, silentDiscount=$silentDiscount, disableText=$disableText)"

    public companion object
}
