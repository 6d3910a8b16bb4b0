/*
 * Serializable payload pairing a required item id with a required quantity, plus optional group,
 * source and combo fields that default to null.
 */
package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when those keys are absent; comboKitIds is read and
 * written under the key custom_combo_meta_items.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.BasketAddRemoveItemDto")
internal data class BasketAddRemoveItemDto(
    @SerialName("item_id") val itemId: String,
    val quantity: Int,
    @SerialName("group_id") val groupId: String? = null,
    @SerialName("group_type") val groupType: String? = null,
    @SerialName("source_product") val sourceProduct: String? = null,
    @SerialName("custom_combo_meta_items") val comboKitIds: List<Int>? = null
)
