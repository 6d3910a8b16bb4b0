/*
 * A ScreenEvent with no fields, built with the label OnBackClicked.
 */
package app.search.event;

public final class OnBackClickedEvent extends ScreenEvent {
    public OnBackClickedEvent() {
        super("OnBackClicked");
    }
}
