/*
 * Named store event that is also a dishpagerstate.DishesPagerEvent, so each subclass fits both
 * types.
 */
package app.dishes.models;

import app.coroutines4.StoreEvent;

public abstract class PageEvent extends StoreEvent implements dishpagerstate.DishesPagerEvent {
    protected PageEvent(String name) {
        super(name);
    }
}
