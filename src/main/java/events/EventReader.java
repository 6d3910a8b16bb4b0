package events;

/**
 * Read side of an event bus: the part of the app that collects the bus's events.
 */
public interface EventReader {
}
