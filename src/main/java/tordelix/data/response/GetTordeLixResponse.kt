package tordelix.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A fake door as the API's fake_doors/{id} answers it: the question screen and the success screen.
 */
@Serializable
@SerialName("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse")
data class GetTordeLixResponse(
    @SerialName("question") val question: Question,
    @SerialName("success") val success: Success,
) {
    @Serializable
    @SerialName("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse.Question")
    data class Question(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("button_text") val buttonText: String,
        @SerialName("title") val title: String,
        @SerialName("description") val description: String,
        @SerialName("placeholder") val placeholder: String,
    )

    @Serializable
    @SerialName("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse.Success")
    data class Success(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("button_text") val buttonText: String,
        @SerialName("title") val title: String,
        @SerialName("description") val description: String,
    )
}
