/*
 * Serializable pair of a token type and a token, the token keyed "push_token".
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenInput(
    val type: String,
    @SerialName("push_token")
    val token: String,
)
