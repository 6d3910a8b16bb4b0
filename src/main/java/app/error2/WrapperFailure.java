package app.error2;

import app.coroutines4.StoreEvent;

public abstract class WrapperFailure extends StoreEvent {
    /**
     * Passes a null name; the other constructor names the failure.
     */
    protected WrapperFailure() {
        super(null);
    }

    /**
     * Names the failure for the event log.
     */
    protected WrapperFailure(String logName) {
        super(logName);
    }
}
