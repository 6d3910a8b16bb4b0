/*
 * Abstract StoreEvent base whose constructors pass an optional name, null by default.
 */
package app.events;

import app.coroutines4.StoreEvent;

public abstract class ScreenEvent extends StoreEvent {

    protected ScreenEvent() {
        super(null);
    }

    protected ScreenEvent(String name) {
        super(name);
    }
}
