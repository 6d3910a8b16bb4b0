/*
 * A ScreenEvent with no fields, built with the label BasketClicked.
 */
package app.search.event;

public final class BasketClickedEvent extends ScreenEvent {
    public BasketClickedEvent() {
        super("BasketClicked");
    }
}
