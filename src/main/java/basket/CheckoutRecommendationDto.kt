/*
 * Holds one checkout recommendation as it is read from or written to a serialized form. It has
 * five nullable elements that must still be present and four optional ones with defaults.
 * CheckoutRecommendationDtoSerializer records which elements it decoded in a bitmask and passes it
 * to the secondary constructor, which fills in defaults and rejects input lacking a required
 * element.
 */
package basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CheckoutRecommendationDtoSerializer::class)
public data class CheckoutRecommendationDto(
  @SerialName("discount")
  public val discount: Boolean?,
  @SerialName("full_price")
  public val fullPrice: Int?,
  @SerialName("item_id")
  public val itemId: Int?,
  @SerialName("meta_item_id")
  public val metaItemId: Int?,
  @SerialName("price")
  public val price: Int?,
  @SerialName("silent_discount")
  public val silentDiscount: Boolean? = false,
  @SerialName("group_id")
  public val groupId: Int? = null,
  @SerialName("group_type")
  public val groupType: String? = null,
  @SerialName("source_product")
  public val sourceProduct: String? = null,
) {
  // Builds an instance from decoded elements; each bit of seen marks an element that was present.
  @OptIn(InternalSerializationApi::class)
  public constructor(
    seen: Int,
    discount: Boolean?,
    fullPrice: Int?,
    itemId: Int?,
    metaItemId: Int?,
    price: Int?,
    silentDiscount: Boolean?,
    groupId: Int?,
    groupType: String?,
    sourceProduct: String?,
  ) : this(
    discount,
    fullPrice,
    itemId,
    metaItemId,
    price,
    if ((seen and 0x20) == 0) false else silentDiscount,
    if ((seen and 0x40) == 0) null else groupId,
    if ((seen and 0x80) == 0) null else groupType,
    if ((seen and 0x100) == 0) null else sourceProduct,
  ) {
    // Bits 0x01 to 0x10 are the five required elements, and an explicit null still sets its bit.
    // If price is absent, seen and 0x1f is 0x0f (15), not 31, so decoding fails.
    if (31 != (seen and 0x1f)) {
      throwMissingFieldException(seen, 31, CheckoutRecommendationDtoSerializer.descriptor)
    }
  }
}
