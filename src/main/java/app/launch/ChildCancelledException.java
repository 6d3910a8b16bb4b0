/*
 * Cancellation exception with a fixed message and no captured stack trace, for a cancelled child
 * of a scoped flow; ScopedFlowHandler counts it as handled.
 */
package app.launch;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }
}
