/*
 * Reads the current store review prompt and reports the user's reaction to it. The three reaction
 * methods each PUT a StoreReviewRequest to store_reviews/{reviewId}, differing only in the status
 * string and whether a comment is sent. They return the result of mapStatus on the HTTP status
 * rather than a body. getStoreReviews does not depend on them and can be called on its own.
 */
package app.payment.spasibo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import app.discovery.StoreReviewData
import app.menu.review.StoreReviewRequest
import menu.response.StoreReviewResponse
import network.mapStatus

class StoreReviewRepository(
    private val httpClient: HttpClient
) {

    suspend fun closeReview(reviewId: String): Any {
        // Closing sends a null comment, as liking does; only dislikeReview forwards user text.
        val response: HttpResponse = httpClient.put("store_reviews/$reviewId") {
            setBody(StoreReviewRequest(status = "closed", comment = null))
        }
        return mapStatus(response.status)
    }

    suspend fun dislikeReview(
        reviewId: String,
        comment: String?
    ): Any {
        val request = StoreReviewRequest(
            status = "disliked",
            comment = comment
        )

        // With a null comment, the dislike is sent without text.
        val response: HttpResponse = httpClient.put("store_reviews/$reviewId") {
            setBody(request)
        }
        return mapStatus(response.status)
    }

    suspend fun likeReview(reviewId: String): Any {
        val response: HttpResponse = httpClient.put("store_reviews/$reviewId") {
            setBody(StoreReviewRequest(status = "liked", comment = null))
        }
        return mapStatus(response.status)
    }

    /**
     * Only the store_review block of the response is mapped.
     */
    suspend fun getStoreReviews(): StoreReviewData {
        val response: HttpResponse = httpClient.get("store_reviews")

        val dto = response.body<StoreReviewResponse>()

        // The four fields are copied one to one from storeReview with no defaults applied.
        return StoreReviewData(
            id = dto.storeReview.id,
            bannerText = dto.storeReview.bannerText,
            commentText = dto.storeReview.commentText,
            buttonDone = dto.storeReview.buttonDone,
        )
    }

}
