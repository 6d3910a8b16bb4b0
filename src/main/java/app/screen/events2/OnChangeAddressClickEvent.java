/*
 * Click event named OnChangeAddressClick; it carries no data.
 */
package app.screen.events2;

public final class OnChangeAddressClickEvent extends ClickEvent {
    public OnChangeAddressClickEvent() {
        super("OnChangeAddressClick");
    }
}
