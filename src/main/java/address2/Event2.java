/*
 * Abstract base that passes each subclass's fixed event name straight to StoreEvent.
 */
package address2;

import app.coroutines4.StoreEvent;

public abstract class Event2 extends StoreEvent
{
    protected Event2(final String name) {
        super(name);
    }
}
