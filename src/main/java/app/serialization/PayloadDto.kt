/*
 * Four required string fields read from an access token's payload, encoded and decoded by
 * PayloadDtoSerializer.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = PayloadDtoSerializer::class)
data class PayloadDto(
    val accessToken: String,
    val deviceId: String,
    val userId: String,
    val apiToken: String
) {
    companion object {
        fun serializer(): PayloadDtoSerializer = PayloadDtoSerializer
    }
}
