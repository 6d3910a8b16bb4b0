/*
 * Abstract StoreEvent base for navigation-style benefits events; each subclass supplies its name.
 */
package app.kitchen;

import app.coroutines4.StoreEvent;

public abstract class BenefitsNavEvent extends StoreEvent {
    protected BenefitsNavEvent(String name) {
        super(name);
    }
}
