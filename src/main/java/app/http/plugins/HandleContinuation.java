/*
 * Keeps the suspended state of MenuItemCompanion.handle and re-enters that call when resumed. It
 * saves one MenuItemCompanion in L$0 alongside the result and label.
 */
package app.http.plugins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class HandleContinuation extends ContinuationImpl {
    public MenuItemCompanion L$0;
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ MenuItemCompanion this$0;

    public HandleContinuation(MenuItemCompanion burgerPrinterMenuItem, Continuation continuation) {
        super(continuation);
        this.this$0 = burgerPrinterMenuItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed, so resumed work must draw on this continuation's saved
        // fields.
        return this.this$0.handle(null, this);
    }
}
