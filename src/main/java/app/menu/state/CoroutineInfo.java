package app.menu.state;

/**
 * A state of two parts, each absent (null) until it is known; {@code ScopeHolder} seeds its flow
 * with both parts absent. The parts are stored as given.
 */
public final class CoroutineInfo {
    public final Object first;
    public final Object second;

    public CoroutineInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
