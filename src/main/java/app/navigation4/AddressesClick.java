/*
 * Click event labelled "OnAddressesClick", also exposed as a shared static INSTANCE.
 */
package app.navigation4;

public final class AddressesClick extends ClickEvent {
    public static final AddressesClick INSTANCE = new AddressesClick();
    public AddressesClick() { super("OnAddressesClick"); }
}
