/*
 * Wraps a single required search query for plugin-generated serialization.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchRequest(val query: String) {

    companion object
}
