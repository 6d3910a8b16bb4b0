/*
 * Abstract base for chat UI store events, each named by its subclass.
 */
package chat;

import app.coroutines4.StoreEvent;

public abstract class ChatUiEvent extends StoreEvent {
    protected ChatUiEvent(String name) {
        super(name);
    }
}
