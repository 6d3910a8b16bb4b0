package app.supergroup;

/**
 * The retry button of the error state. Carries no data.
 */
public final class RetryClickEvent extends ScreenEvent {
    public RetryClickEvent() {
        super("OnRetryClick");
    }
}
