/*
 * Base for feedback user actions, passing each event name to StoreEvent.
 */
package app.feedback4;

import app.coroutines4.StoreEvent;

public abstract class FeedbackAction extends StoreEvent {
  protected FeedbackAction(String name) {
    super(name);
  }
}
