/*
 * Abstract base for UI events that forwards its name to StoreEvent, or null from the no-argument
 * constructor.
 */
package app.chat.screen;

import app.coroutines4.StoreEvent;

public abstract class UiEvent extends StoreEvent {

    protected UiEvent() {
        super(null);
    }

    protected UiEvent(String name) {
        super(name);
    }
}
