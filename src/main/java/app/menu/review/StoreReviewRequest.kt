/*
 * Serializable request body holding a review status string and an optional comment.
 */
package app.menu.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.menu.impl.data.request.StoreReviewRequest")
internal class StoreReviewRequest(
    val status: String,
    val comment: String?) {
}
