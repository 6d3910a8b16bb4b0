/*
 * Continuation that, on resume, stores the result, sets the top bit of label and calls
 * isNewCatalogEnabled again with itself and a null first argument.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return app.settings2.ExperimentGroupsKt.isNewCatalogEnabled(null, this);
    }

    protected WrapperContinuation() {
        super(null);
    }
}
