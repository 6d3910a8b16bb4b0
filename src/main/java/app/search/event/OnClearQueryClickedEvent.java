/*
 * A ScreenEvent with no fields, built with the label OnClearQueryClicked.
 */
package app.search.event;

public final class OnClearQueryClickedEvent extends ScreenEvent {
    public OnClearQueryClickedEvent() {
        super("OnClearQueryClicked");
    }
}
