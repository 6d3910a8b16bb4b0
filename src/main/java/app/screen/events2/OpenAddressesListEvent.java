/*
 * Screen event named OpenAddressesList; it carries no data.
 */
package app.screen.events2;

public final class OpenAddressesListEvent extends ScreenEvent {
    public OpenAddressesListEvent() {
        super("OpenAddressesList");
    }
}
