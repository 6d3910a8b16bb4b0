/*
 * Base for feedback actions that passes a name, or null from the no-argument constructor, on to
 * StoreEvent.
 */
package app.feedback;

public abstract class FeedbackAction extends app.coroutines4.StoreEvent {
    protected FeedbackAction() {
        super(null);
    }

    protected FeedbackAction(String internalAction) {
        super(internalAction);
    }
}
