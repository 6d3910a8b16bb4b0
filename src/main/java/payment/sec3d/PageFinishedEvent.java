/*
 * Abstract store event whose constructor always passes OnPageFinished to StoreEvent.
 */
package payment.sec3d;

import app.coroutines4.StoreEvent;

public abstract class PageFinishedEvent extends StoreEvent {

    public PageFinishedEvent() {
        super("OnPageFinished");
    }
}
