package app.screen.events2;

/**
 * A tap on the paid-delivery info button of the basket; it carries no fields.
 */
public final class OnPaidDeliveryInfoClickEvent extends ClickEvent {
    public OnPaidDeliveryInfoClickEvent() {
        super("OnPaidDeliveryInfoClick");
    }
}
