/*
 * Screen event named OpenAddressInfoScreen that carries the address string it is built with.
 */
package app.screen.events2;

public final class OpenAddressInfoScreenEvent extends ScreenEvent {
    public final String address;

    public OpenAddressInfoScreenEvent(String str) {
        super("OpenAddressInfoScreen");
        this.address = str;
    }
}
