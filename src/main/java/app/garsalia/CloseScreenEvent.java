/*
 * Abstract store event that always passes the name CloseScreen to its parent.
 */
package app.garsalia;

import app.coroutines4.StoreEvent;

public abstract class CloseScreenEvent extends StoreEvent {
    public CloseScreenEvent() {
        super("CloseScreen");
    }
}
