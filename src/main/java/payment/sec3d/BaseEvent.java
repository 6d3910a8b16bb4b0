package payment.sec3d;

import app.coroutines4.StoreEvent;

/**
 * Payment event base that passes a null name to StoreEvent.
 */
public abstract class BaseEvent extends StoreEvent {
    protected BaseEvent() {
        super(null);
    }
}
