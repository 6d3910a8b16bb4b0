/*
 * Abstract base for screen actions that passes an optional name to StoreEvent; the no-argument
 * constructor passes null.
 */
package app.chat.screen;

import app.coroutines4.StoreEvent;

public abstract class ScreenAction extends StoreEvent {

    protected ScreenAction() {
        super(null);
    }

    protected ScreenAction(String name) {
        super(name);
    }
}
