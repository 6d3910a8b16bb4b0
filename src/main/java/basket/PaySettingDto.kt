/*
 * Serializable pair of optional Int values, amount and price, both null when absent.
 */
package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PaySettingDto(
    @SerialName("amount")
    public val amount: Int? = null,
    @SerialName("price")
    public val price: Int? = null,
) {
    public companion object {
    }
}
