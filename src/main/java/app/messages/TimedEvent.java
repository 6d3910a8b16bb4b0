/*
 * Abstract base that holds an event's time in milliseconds, fixed at construction.
 */
package app.messages;

public abstract class TimedEvent {
    public final long timeMillis;

    public TimedEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
