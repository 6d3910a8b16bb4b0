/*
 * Click event named OnChangeNearDoorClick; it carries no data.
 */
package app.screen.events2;

public final class OnChangeNearDoorClickEvent extends ClickEvent {
    public OnChangeNearDoorClickEvent() {
        super("OnChangeNearDoorClick");
    }
}
