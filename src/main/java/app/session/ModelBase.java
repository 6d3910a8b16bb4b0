package app.session;

import app.coroutines4.StoreEvent;

public abstract class ModelBase extends StoreEvent {
    protected ModelBase() {
        // StoreEvent's constructor argument is always null for every subclass.
        super(null);
    }

    /**
     * For events that name themselves in the store's debug log.
     */
    protected ModelBase(String logName) {
        super(logName);
    }
}
