/*
 * Base for feedback store events, forwarding each name to StoreEvent.
 */
package app.feedback4;

import app.coroutines4.StoreEvent;

public abstract class FeedbackEvent extends StoreEvent {
  protected FeedbackEvent(String name) {
    super(name);
  }
}
