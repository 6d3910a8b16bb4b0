/*
 * Abstract base for button-click store events, built either with a given name or with a null one.
 */
package addressinfo;

import app.coroutines4.StoreEvent;

public abstract class ButtonClickEvent extends StoreEvent {
    protected ButtonClickEvent() {
        super(null);
    }

    protected ButtonClickEvent(String name) {
        super(name);
    }
}
