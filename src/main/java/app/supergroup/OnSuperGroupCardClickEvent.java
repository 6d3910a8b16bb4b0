package app.supergroup;

/**
 * Tap on the next-group card. Carries no data.
 */
public final class OnSuperGroupCardClickEvent extends ScreenEvent {
    public OnSuperGroupCardClickEvent() {
        super("OnSuperGroupCardClick");
    }
}
