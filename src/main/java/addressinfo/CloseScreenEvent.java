/*
 * Abstract store event whose every instance passes the name CloseScreen to its parent.
 */
package addressinfo;

import app.coroutines4.StoreEvent;

public abstract class CloseScreenEvent extends StoreEvent {
    public CloseScreenEvent() {
        super("CloseScreen");
    }
}
