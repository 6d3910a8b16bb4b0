package app.supergroup;

/**
 * Tap on the info button of the header. Carries no data.
 */
public final class OnHeaderInfoClickEvent extends ScreenEvent {
    public OnHeaderInfoClickEvent() {
        super("OnHeaderInfoClick");
    }
}
