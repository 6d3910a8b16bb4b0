package products.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be missing from the input.
 */
@Serializable
public data class SuperGroupResponse(
    val title: String? = null,
    val titleColor: String? = null,
    val eventTrigger: String? = null,
    val backgroundColors: List<String>? = null,
    val noContentImage: String? = null,
    val noContentDescription: String? = null,
    val groups: List<@Serializable(with = CategorySerializer::class) OrderResponse> = emptyList(),
)
