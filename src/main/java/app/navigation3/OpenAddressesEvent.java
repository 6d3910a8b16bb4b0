/*
 * Payload-free NavigationEvent whose StoreEvent name is OpenAddresses.
 */
package app.navigation3;

public final class OpenAddressesEvent extends NavigationEvent {

    public OpenAddressesEvent() {
        super("OpenAddresses");
    }
}
