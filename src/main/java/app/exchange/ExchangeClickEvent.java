/*
 * Abstract base for exchange click events; its constructors forward a name, or null, to
 * StoreEvent.
 */
package app.exchange;

import app.coroutines4.StoreEvent;

public abstract class ExchangeClickEvent extends StoreEvent {
    protected ExchangeClickEvent() {
        super(null);
    }

    protected ExchangeClickEvent(String name) {
        super(name);
    }
}
