package products.response

import kotlinx.serialization.Serializable

/**
 * The "line" of a previous_orders catalog block: its image, analytics source and title, each of
 * which may be missing.
 */
@Serializable(with = PreviousOrdersLineSerializer::class)
data class PreviousOrdersLine(
    val image: String? = null,
    val source: String? = null,
    val title: String? = null,
)
