/*
 * Abstract event base whose constructor always passes the name OpenExchangeClick to StoreEvent.
 */
package app.exchange;

import app.coroutines4.StoreEvent;

public abstract class OpenExchangeEvent extends StoreEvent {
    public OpenExchangeEvent() {
        super("OpenExchangeClick");
    }
}
