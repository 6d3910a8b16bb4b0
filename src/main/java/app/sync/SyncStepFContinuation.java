package app.sync;

import app.util.AppUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the label and last result for AppUtils.Companion.isCollabsTest. It has no completion,
 * because the constructor passes null. On resume it re-enters that method with a null argument.
 */
public final class SyncStepFContinuation
    extends ContinuationImpl {
    protected SyncStepFContinuation() {
        super(null);
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return AppUtils.Companion.isCollabsTest(null, this);
    }
}
