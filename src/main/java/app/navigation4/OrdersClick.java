/*
 * Click event labelled "OnOrdersClick", also exposed as a shared static INSTANCE.
 */
package app.navigation4;

public final class OrdersClick extends ClickEvent {
    public static final OrdersClick INSTANCE = new OrdersClick();
    public OrdersClick() { super("OnOrdersClick"); }
}
