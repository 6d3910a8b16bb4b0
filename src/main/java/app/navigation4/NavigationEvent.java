/*
 * Base of navigation events, forwarding each subclass's fixed label string to StoreEvent.
 */
package app.navigation4;

import app.coroutines4.StoreEvent;

public abstract class NavigationEvent extends StoreEvent {
    protected NavigationEvent(String str) { super(str); }
}
