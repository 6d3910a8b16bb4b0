/*
 * Top-level search response whose optional data is handled by SearchResponseSerializer.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SearchResponseSerializer::class)
data class SearchResponse(
    @SerialName("data")
    val data: Data?,
) {
    companion object
}
