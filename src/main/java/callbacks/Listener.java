package callbacks;

/**
 * Something that listens while started: start() subscribes, stop() undoes it. As an app-wide
 * listener of the EventListener feature it starts when the feature dispatches and stops when the
 * main activity disposes it.
 */
public interface Listener extends features.Listener {
    void start();

    void stop();

    @Override
    default void onEvent() {
        start();
    }

    @Override
    default void dispose() {
        stop();
    }
}
