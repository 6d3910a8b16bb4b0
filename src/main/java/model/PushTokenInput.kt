package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as j_2

/**
 * Written by PushTokenInputSerializer under the names "type" and "push_token".
 */
@j_2
data class PushTokenInput(
    val type: String,
    @SerialName("push_token")
    val token: String,
)
