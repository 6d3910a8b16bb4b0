/*
 * Base for click-type store events; it passes the event name to StoreEvent.
 */
package app.screen.events2;

import app.coroutines4.StoreEvent;

public abstract class ClickEvent extends StoreEvent {
    protected ClickEvent(String name) {
        super(name);
    }
}
