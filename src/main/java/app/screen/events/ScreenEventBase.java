/*
 * Abstract base for screen store events; a subclass passes a name, or null when it has none.
 */
package app.screen.events;

import app.coroutines4.StoreEvent;

public abstract class ScreenEventBase extends StoreEvent {
  protected ScreenEventBase() {
    super(null);
  }

  protected ScreenEventBase(String name) {
    super(name);
  }
}
