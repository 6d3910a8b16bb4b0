/*
 * Abstract StoreEvent base for address events; each subclass passes its name up.
 */
package app.navigation3;

import app.coroutines4.StoreEvent;

public abstract class AddressEvent extends StoreEvent {
    protected AddressEvent(String name) {
        super(name);
    }
}
