/*
 * Wraps a single required SuperGroupsDto under the key "data".
 */
package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SuperGroupsWrapperDto(
    @SerialName(value = "data")
    public val `data`: SuperGroupsDto,
) {

    public companion object {
    }
}
