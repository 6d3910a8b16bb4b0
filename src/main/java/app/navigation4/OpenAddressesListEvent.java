/*
 * Navigation event labelled "OpenAddressesList", carrying no data beyond that label.
 */
package app.navigation4;

public final class OpenAddressesListEvent extends NavigationEvent {
    public OpenAddressesListEvent() { super("OpenAddressesList"); }
}
