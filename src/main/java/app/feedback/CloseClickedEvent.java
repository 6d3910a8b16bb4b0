/*
 * Shared feedback action whose constructor passes the name CloseClicked to StoreEvent.
 */
package app.feedback;

public final class CloseClickedEvent extends FeedbackAction {
    public static final CloseClickedEvent INSTANCE = new CloseClickedEvent();

    public CloseClickedEvent() {
        super("CloseClicked");
    }
}
