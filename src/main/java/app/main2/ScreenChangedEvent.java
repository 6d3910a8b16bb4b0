/*
 * Base for store events that all share the name OnScreenChanged.
 */
package app.main2;

import app.coroutines4.StoreEvent;

public abstract class ScreenChangedEvent extends StoreEvent {
  public ScreenChangedEvent() {
    super("OnScreenChanged");
  }
}
