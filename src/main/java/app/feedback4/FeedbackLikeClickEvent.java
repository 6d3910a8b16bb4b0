/*
 * Feedback action event named FeedbackLikeClick, carrying no other data.
 */
package app.feedback4;

public final class FeedbackLikeClickEvent extends FeedbackAction {
  public FeedbackLikeClickEvent() {
    super("FeedbackLikeClick");
  }
}
