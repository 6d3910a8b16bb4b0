/*
 * Feedback event, not an action, named FeedbackDislikeComplete, with no data.
 */
package app.feedback4;

public final class FeedbackDislikeCompleteEvent extends FeedbackEvent {
  public FeedbackDislikeCompleteEvent() {
    super("FeedbackDislikeComplete");
  }
}
