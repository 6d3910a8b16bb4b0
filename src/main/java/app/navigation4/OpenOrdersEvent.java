/*
 * Navigation event labelled "OpenOrders", carrying no data beyond that label.
 */
package app.navigation4;

public final class OpenOrdersEvent extends NavigationEvent {
    public OpenOrdersEvent() { super("OpenOrders"); }
}
