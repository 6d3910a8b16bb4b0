/*
 * Shared feedback action whose constructor passes the name SendRating to StoreEvent.
 */
package app.feedback;

public final class SendRatingEvent extends FeedbackAction {
    public static final SendRatingEvent INSTANCE = new SendRatingEvent();

    public SendRatingEvent() {
        super("SendRating");
    }
}
