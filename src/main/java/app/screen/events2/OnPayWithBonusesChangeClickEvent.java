/*
 * Click event named OnPayWithBonusesChangeClick; it carries no data.
 */
package app.screen.events2;

public final class OnPayWithBonusesChangeClickEvent extends ClickEvent {
    public OnPayWithBonusesChangeClickEvent() {
        super("OnPayWithBonusesChangeClick");
    }
}
