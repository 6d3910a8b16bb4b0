/*
 * Holds an optional route string that defaults to null.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable
data class Story(val route: String? = null) {

    companion object
}
