package products.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One widget of the catalog: its [type] ("banners_slider", "classic_horizontal", ...), its
 * [position] on the screen and its raw [attributes], decoded later by type. Uses BlockSerializer;
 * type and attributes are required.
 */
@Serializable(BlockSerializer::class)
data class Block(
    val type: String,
    val position: Int = 0,
    val attributes: JsonObject,
)
