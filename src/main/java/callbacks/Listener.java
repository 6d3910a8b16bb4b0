package callbacks;

/**
 * Something that listens while started: start() subscribes, stop() undoes it.
 */
public interface Listener {
    void start();

    void stop();
}
