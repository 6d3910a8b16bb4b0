/*
 * Wraps an optional FeedbackUi, and copy, equality, hash and toString all depend on that one
 * field, so a copy with an unchanged feedbackUi equals its source.
 */
package app.feedback4

class FeedbackState(val feedbackUi: FeedbackUi?) {

    fun copy(feedbackUi: FeedbackUi? = this.feedbackUi): FeedbackState = FeedbackState(feedbackUi)

    override fun toString(): String {
        return "FeedbackState(" +
                "feedbackUi=$feedbackUi" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackState) return false

        if (feedbackUi != other.feedbackUi) return false

        return true
    }

    override fun hashCode(): Int {
        // A null feedbackUi hashes to 0, which keeps hashing consistent with equals when both
        // states hold null.
        return feedbackUi?.hashCode() ?: 0
    }
}
