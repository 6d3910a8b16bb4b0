/*
 * Serializable wrapper for a list of company discounts under the key company_discounts; the whole
 * list may be absent or null.
 */
package payment.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DiscountsListDtoSerializer::class)
public data class DiscountsListDto(
  @SerialName("company_discounts")
  val companyDiscounts: List<CompanyDiscountDto>? = null,
) {
  public companion object {
    /**
     * List serializer shared by DiscountsListDtoSerializer, which reads it by index for both
     * encoding and decoding.
     */
    internal val `$childSerializers`: Array<KSerializer<*>> = arrayOf(
      ListSerializer(
      CompanyDiscountDtoSerializer)
    )
  }
}
