/*
 * Click event named OnAddApplianceClick; it carries no data.
 */
package app.screen.events2;

public final class OnAddApplianceClickEvent extends ClickEvent {
    public OnAddApplianceClickEvent() {
        super("OnAddApplianceClick");
    }
}
