/*
 * Abstract base for chat store events; subclasses pass their name up.
 */
package chat;

import app.coroutines4.StoreEvent;

public abstract class ChatEvent extends StoreEvent {
    protected ChatEvent(String name) {
        super(name);
    }
}
