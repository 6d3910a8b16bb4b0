package app.ui.events;

/**
 * 打开订单收据的事件：携带订单编号。
 */
public final class OpenReceiptsAction
    extends BottomSheetEvent {
    private final String orderId;

    // 构造器
    public OpenReceiptsAction(String orderId) {
        super("OpenReceipts");
        this.orderId = orderId;
    }

    public final String getOrderId() {
        return this.orderId;
    }
}
