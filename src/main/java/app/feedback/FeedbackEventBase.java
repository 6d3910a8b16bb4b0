/*
 * Base for feedback events whose constructor always passes the fixed name Close to StoreEvent.
 */
package app.feedback;

public abstract class FeedbackEventBase extends app.coroutines4.StoreEvent {
    public FeedbackEventBase() {
        super("Close");
    }
}
