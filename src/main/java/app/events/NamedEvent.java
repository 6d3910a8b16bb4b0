/*
 * Abstract StoreEvent base whose constructors pass an optional name, null by default.
 */
package app.events;

import app.coroutines4.StoreEvent;

public abstract class NamedEvent extends StoreEvent {

    protected NamedEvent() {
        super(null);
    }

    protected NamedEvent(String name) {
        super(name);
    }
}
