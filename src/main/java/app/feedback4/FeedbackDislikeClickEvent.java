/*
 * Feedback action event named FeedbackDislikeClick, carrying no other data.
 */
package app.feedback4;

public final class FeedbackDislikeClickEvent extends FeedbackAction {
  public FeedbackDislikeClickEvent() {
    super("FeedbackDislikeClick");
  }
}
