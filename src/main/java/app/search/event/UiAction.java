/*
 * Base class for UI actions; the label string is not kept, and StoreEvent receives null.
 */
package app.search.event;

import app.coroutines4.StoreEvent;

public abstract class UiAction extends StoreEvent {
    protected UiAction(String str) {
        super(null);
    }
}
