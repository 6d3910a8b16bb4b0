/*
 * Wraps a required user object, so decoding fails without the user key.
 */
package profile.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UserResponseDto (
    val user: UserDto,
)
