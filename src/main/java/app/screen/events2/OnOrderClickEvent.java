/*
 * Click event named OnOrderClick; it carries no data.
 */
package app.screen.events2;

public final class OnOrderClickEvent extends ClickEvent {
    public OnOrderClickEvent() {
        super("OnOrderClick");
    }
}
