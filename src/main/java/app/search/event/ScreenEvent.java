/*
 * Base class for screen events; the label string is not kept, and StoreEvent receives null.
 */
package app.search.event;

import app.coroutines4.StoreEvent;

public abstract class ScreenEvent extends StoreEvent {
    protected ScreenEvent(String str) {
        super(null);
    }
}
