package app.supergroup;

import app.coroutines4.StoreEvent;

/**
 * StoreEvent-based parent of screen actions; the no-argument constructor passes a null name.
 */
public abstract class ScreenAction extends StoreEvent {
    protected ScreenAction() {
        super(null);
    }

    protected ScreenAction(String name) {
        super(name);
    }
}
