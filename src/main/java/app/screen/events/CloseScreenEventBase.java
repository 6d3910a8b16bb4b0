/*
 * Abstract store event; every instance of a subclass is named CloseScreen.
 */
package app.screen.events;

import app.coroutines4.StoreEvent;

public abstract class CloseScreenEventBase extends StoreEvent {
  public CloseScreenEventBase() {
    super("CloseScreen");
  }
}
