package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The reply of "recommendations/{category}": an optional section title and the recommended items,
 * whose key "recommended_items" is required.
 */
@Serializable
data class RecommendationsResponse(
    val title: String? = null,
    @SerialName("recommended_items")
    val items: List<Item>,
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
            null,
            ListSerializer(MenuItemSerializer),
        )
    }
}
