/*
 * Abstract base for promo-code store events, forwarding each subclass's name to StoreEvent.
 */
package app.bonuses3;

import app.coroutines4.StoreEvent;

public abstract class PromoEvent extends StoreEvent {
    protected PromoEvent(String name) {
        super(name);
    }
}
