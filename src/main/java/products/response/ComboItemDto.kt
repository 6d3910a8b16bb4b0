/*
 * Holds one combo entry: meta item id, selection flag and button, each null by default, under
 * snake_case serial names.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ComboItemDtoSerializer::class)
data class ComboItemDto(
    @SerialName("meta_item_id")
    val metaItemId: Int? = null,

    @SerialName("is_selected")
    val isSelected: Boolean? = null,

    @SerialName("button")
    val button: ButtonDto? = null
)
