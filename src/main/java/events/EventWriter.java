package events;

/**
 * Write side of an event bus: the part of the app that emits events into the bus.
 */
public interface EventWriter {
}
