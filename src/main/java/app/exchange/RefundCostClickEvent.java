/*
 * Exchange click event with no data, identified only by the fixed name it passes to StoreEvent.
 */
package app.exchange;

public final class RefundCostClickEvent extends ExchangeClickEvent {
    public RefundCostClickEvent() {
        super("OnRefundCoastClick");
    }
}
