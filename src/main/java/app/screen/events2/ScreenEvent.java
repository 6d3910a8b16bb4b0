/*
 * Base for screen-level store events; it forwards its name to StoreEvent.
 */
package app.screen.events2;

import app.coroutines4.StoreEvent;

public abstract class ScreenEvent extends StoreEvent {
    protected ScreenEvent(String name) {
        super(name);
    }
}
