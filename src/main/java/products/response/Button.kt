/*
 * Holds a button's price, discount flags, disabled state and themed colors; only disableText lacks
 * a default, and ButtonSerializer handles conversion.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable(with = ButtonSerializer::class)
data class Button(
    val price: Int? = null,

    val fullPrice: Int? = null,

    val discount: Boolean? = null,

    val silentDiscount: Boolean? = null,

    val disableText: String,

    val isDisabled: Boolean? = null,

    val textColors: ThemedColors? = null,

    val backgroundColors: ThemedColors? = null,
)
