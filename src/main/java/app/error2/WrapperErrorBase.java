/*
 * Abstract base for wrapper error events that forwards an optional name, or null, to StoreEvent.
 */
package app.error2;

import app.coroutines4.StoreEvent;

public abstract class WrapperErrorBase extends StoreEvent {
    protected WrapperErrorBase() {
        super(null);
    }

    protected WrapperErrorBase(String name) {
        super(name);
    }
}
