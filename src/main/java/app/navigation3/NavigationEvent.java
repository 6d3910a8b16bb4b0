/*
 * Abstract StoreEvent base for navigation events; each subclass passes its name up.
 */
package app.navigation3;

import app.coroutines4.StoreEvent;

public abstract class NavigationEvent extends StoreEvent {
    protected NavigationEvent(String name) {
        super(name);
    }
}
