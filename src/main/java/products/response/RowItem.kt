package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RowItem (
    val backgroundColors: ThemedColors? = null,
    val badges: List<Badge>? = null,
    val id: Int? = null,
    val imageUrl: ImageToSize? = null,
    val prompt: String? = null,
    val size: String? = null,
    val source: String? = null,
    val title: String? = null,
    val titleAnalytics: String? = null,
    val titleColors: ThemedColors? = null,
    val button: Button? = null,
) {
    /**
     * Holds one slot per constructor property, in declaration order. Only badges needs a prebuilt
     * list serializer; the other ten slots stay null.
     */
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(Badge.serializer()),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
