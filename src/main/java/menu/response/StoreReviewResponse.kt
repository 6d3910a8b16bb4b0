package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store_reviews answer: one required store_review block with all four texts.
 */
@Serializable(with = StoreReviewResponseSerializer::class)
data class StoreReviewResponse(
    @SerialName("store_review")
    val storeReview: Data
) {
    @Serializable(with = StoreReviewDataSerializer::class)
    data class Data(
        @SerialName("id")
        val id: String,
        @SerialName("banner_text")
        val bannerText: String,
        @SerialName("comment_text")
        val commentText: String,
        @SerialName("button_done")
        val buttonDone: String
    )
}
