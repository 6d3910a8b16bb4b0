/*
 * Feedback action event named FeedbackCloseClick, carrying no other data.
 */
package app.feedback4;

public final class FeedbackCloseClickEvent extends FeedbackAction {
  public FeedbackCloseClickEvent() {
    super("FeedbackCloseClick");
  }
}
