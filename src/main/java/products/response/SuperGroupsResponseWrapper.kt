/*
 * Wraps a required SuperGroupResponse under the data key.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperGroupsResponseWrapper(
    @SerialName("data")
    val data: SuperGroupResponse,
) {
    companion object
}
