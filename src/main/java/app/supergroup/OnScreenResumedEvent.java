package app.supergroup;

/**
 * The screen is back on top. Carries no data.
 */
public final class OnScreenResumedEvent extends ScreenEvent {
    public OnScreenResumedEvent() {
        super("OnScreenResumed");
    }
}
