/*
 * Abstract base for click store events, built with a given name or with null.
 */
package app.garsalia;

import app.coroutines4.StoreEvent;

public abstract class ClickEvent extends StoreEvent {
    protected ClickEvent() {
        super(null);
    }

    protected ClickEvent(String name) {
        super(name);
    }
}
