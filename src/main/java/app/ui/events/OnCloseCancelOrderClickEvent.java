/*
 * UI interaction event named "OnCloseCancelOrderClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 关闭取消订单对话的点击事件
 */
public final class OnCloseCancelOrderClickEvent
    extends UiInteractionEvent {
    // 构造器
    public OnCloseCancelOrderClickEvent() {
        super("OnCloseCancelOrderClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final OnCloseCancelOrderClickEvent INSTANCE = new OnCloseCancelOrderClickEvent();
}
