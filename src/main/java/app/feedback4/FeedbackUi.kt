/*
 * Immutable feedback data with generated equality: ids, a number, category items, and separate
 * like, dislike and close progress flags.
 */
package app.feedback4

import kotlinx.collections.immutable.ImmutableList as ItemList

data class FeedbackUi(
    val id: String,
    val orderId: String,
    val number: Int,
    val items: ItemList<FeedbackCategoryUi>,
    val likeProgress: Boolean,
    val dislikeProgress: Boolean,
    val closeProgress: Boolean
)
