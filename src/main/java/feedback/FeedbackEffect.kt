package feedback

/** One-off events of the order feedback screen. */
sealed class FeedbackEffect {
    /** Leave the feedback screen. */
    object Close : FeedbackEffect()

    /** Open the 3-D Secure check of the tip's payment of [orderId]. */
    data class Show3ds(val authDataJson: String, val orderId: String) : FeedbackEffect()

    /** Go on to the screen [destination] names. */
    data class Next(val destination: Int) : FeedbackEffect()

    /** Open the new-card form for the card [cardId]. */
    data class NewCard(val cardId: Int) : FeedbackEffect()
}
