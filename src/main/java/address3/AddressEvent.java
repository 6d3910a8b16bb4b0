/*
 * Abstract base for address-screen store events; each subclass passes its event name to
 * StoreEvent.
 */
package address3;

import app.coroutines4.StoreEvent;

public abstract class AddressEvent extends StoreEvent {
    protected AddressEvent(String name) {
        super(name);
    }
}
