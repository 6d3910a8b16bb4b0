/*
 * Payload-free AddressEvent whose StoreEvent name is OnAddressClick.
 */
package app.navigation3;

public final class OnAddressClickEvent extends AddressEvent {

    public OnAddressClickEvent() {
        super("OnAddressClick");
    }
}
