/*
 * Handler that counts ChildCancelledException as handled and defers every other cause to
 * isHandledByParent; it is built with two null arguments.
 */
package app.launch;

import app.coroutines.internal.ActionLambda;

public final class ScopedFlowHandler extends ActionLambda {
    @Override
    public final boolean isHandled(Throwable cause) {
        return cause instanceof ChildCancelledException || this.isHandledByParent(cause);
    }

    protected ScopedFlowHandler() {
        super(null, null);
    }
}
