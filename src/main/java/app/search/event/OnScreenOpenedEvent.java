/*
 * A ScreenEvent with no fields, built with the label OnScreenOpened.
 */
package app.search.event;

public final class OnScreenOpenedEvent extends ScreenEvent {
    public OnScreenOpenedEvent() {
        super("OnScreenOpened");
    }
}
