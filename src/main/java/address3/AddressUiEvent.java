/*
 * Abstract base for address UI store events; each subclass supplies the event name.
 */
package address3;

import app.coroutines4.StoreEvent;

public abstract class AddressUiEvent extends StoreEvent {
    protected AddressUiEvent(String name) {
        super(name);
    }
}
