package app.supergroup;

/**
 * System or toolbar back. Carries no data.
 */
public final class OnBackClickEvent extends ScreenEvent {
    public OnBackClickEvent() {
        super("OnBackClick");
    }
}
