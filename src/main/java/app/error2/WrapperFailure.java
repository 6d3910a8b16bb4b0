package app.error2;

import app.coroutines4.StoreEvent;

public abstract class WrapperFailure extends StoreEvent {
    /**
     * Always passes a null name; subclasses cannot supply one.
     */
    protected WrapperFailure() {
        super(null);
    }
}
