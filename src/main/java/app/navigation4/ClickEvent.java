/*
 * Base of click events, forwarding each subclass's fixed label string to StoreEvent.
 */
package app.navigation4;

import app.coroutines4.StoreEvent;

public abstract class ClickEvent extends StoreEvent {
    protected ClickEvent(String str) { super(str); }
}
