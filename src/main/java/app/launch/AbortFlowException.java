/*
 * Cancellation exception that signals a flow was stopped because no more elements are needed, and
 * records the collector involved.
 */
package app.launch;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector collector;

    /**
     * Returning this without walking the stack keeps each throw cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }
}
