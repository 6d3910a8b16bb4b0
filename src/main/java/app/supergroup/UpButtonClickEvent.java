package app.supergroup;

/**
 * Carries no data; the name passed up identifies the event.
 */
public final class UpButtonClickEvent extends ScreenEvent {
    public UpButtonClickEvent() {
        super("OnUpButtonClick");
    }
}
