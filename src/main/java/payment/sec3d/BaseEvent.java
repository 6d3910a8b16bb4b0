package payment.sec3d;

import app.coroutines4.StoreEvent;

/**
 * Payment event base that passes a null name to StoreEvent.
 */
public abstract class BaseEvent extends StoreEvent {
    protected BaseEvent() {
        super(null);
    }

    /**
     * A payment event whose name shows in the store's debug log.
     */
    protected BaseEvent(String logName) {
        super(logName);
    }
}
