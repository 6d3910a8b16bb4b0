/*
 * Continuation frame for ReloadHandler.onBasket. It keeps the view model, basket and label across
 * suspension, and on resume stores the result and calls onBasket again with itself.
 */
package app.order;

import app.model.basket.Basket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContentResumeFrame extends ContinuationImpl {
    public BottomOrderContainerViewModel viewModel;
    public Basket basket;
    public Object result;
    public int label;
    public final ReloadHandler host;

    public ContentResumeFrame(ReloadHandler reloadHandler, Continuation continuation) {
        super(continuation);
        this.host = reloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so onBasket picks up this frame instead
        // of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.host.onBasket(null, this);
    }
}
