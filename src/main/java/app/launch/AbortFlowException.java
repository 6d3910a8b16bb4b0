package app.launch;

import coroutine.EventSink;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    /**
     * Transient, so serializing the exception never tries to write the collector.
     */
    public final transient EventSink collector;

    /**
     * This only stops collection early, so no trace is worth recording.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public AbortFlowException(EventSink collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }
}
