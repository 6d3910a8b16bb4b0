/*
 * Minimal continuation frame for CatalogViewModel.resume. On resume it stores the result, sets the
 * label's sign bit to flag re-entry and calls resume again with itself.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeFrameC extends ContinuationImpl {
    public Object result;
    public int label;
    public final CatalogViewModel host;

    public ResumeFrameC(CatalogViewModel catalogViewModel, Continuation continuation) {
        super(continuation);
        this.host = catalogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }
}
