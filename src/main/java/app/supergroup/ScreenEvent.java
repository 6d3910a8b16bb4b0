package app.supergroup;

import app.coroutines4.StoreEvent;

/**
 * StoreEvent-based parent of screen events; the no-argument constructor passes a null name.
 */
public abstract class ScreenEvent extends StoreEvent {
    protected ScreenEvent() {
        super(null);
    }

    protected ScreenEvent(String name) {
        super(name);
    }
}
