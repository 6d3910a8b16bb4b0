package app.supergroup;

/**
 * The screen was shown for the first time. Carries no data.
 */
public final class OnScreenShownEvent extends ScreenEvent {
    public OnScreenShownEvent() {
        super("OnScreenShown");
    }
}
