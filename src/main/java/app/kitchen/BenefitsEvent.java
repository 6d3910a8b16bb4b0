/*
 * Abstract StoreEvent base whose subclasses pass their event name up to StoreEvent.
 */
package app.kitchen;

import app.coroutines4.StoreEvent;

public abstract class BenefitsEvent extends StoreEvent {
    protected BenefitsEvent(String name) {
        super(name);
    }
}
