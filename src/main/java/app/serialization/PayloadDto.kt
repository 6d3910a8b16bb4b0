package app.serialization

import kotlinx.serialization.Serializable as j_2

@j_2(with = PayloadDtoSerializer::class)
data class PayloadDto(
    val accessToken: String,
    val deviceId: String,
    val userId: String,
    val apiToken: String
) {
    companion object {
        /**
         * AuthStore decodes the access token payload through this serializer.
         */
        fun serializer(): PayloadDtoSerializer = PayloadDtoSerializer
    }
}
