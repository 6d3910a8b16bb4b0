package app.ui.events;

/**
 * The user tapped an order in the orders list.
 */
public final class OnOrderClickAction
    extends NavigationEvent {
    public OnOrderClickAction(String orderId) {
        super("OnOrderClick");
        this.orderId = orderId;
    }

    public final String orderId;
}
