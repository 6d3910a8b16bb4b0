/*
 * Review prompt content: id, banner, comment text, done-button label.
 */
package app.discovery

data class StoreReviewData(
    val id: String,
    val bannerText: String,
    val commentText: String,
    val buttonDone: String,
)
