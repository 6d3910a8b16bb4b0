package app.feedback.model

/** Dismisses (closes without a rating) an order's feedback. */
interface Reporter {

    /** Sends the dismissal; true when it was accepted. */
    suspend fun sendReport(feedbackId: String, preventClose: FeedbackSource): Boolean
}
