/*
 * Shared feedback event that takes the name Close from its base class.
 */
package app.feedback;

public final class CloseEvent extends FeedbackEventBase {
    public static final CloseEvent INSTANCE = new CloseEvent();
}
