/*
 * Abstract StoreEvent base that forwards each subclass's name to the StoreEvent constructor.
 */
package app.dishes.models;

import app.coroutines4.StoreEvent;

public abstract class ScreenEvent extends StoreEvent {
    protected ScreenEvent(String name) {
        super(name);
    }
}
