/*
 * UI interaction event named "OnCancelOrderClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 取消订单的点击事件
 */
public final class OnCancelOrderClickEvent
    extends UiInteractionEvent {
    // 构造器
    public OnCancelOrderClickEvent() {
        super("OnCancelOrderClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final OnCancelOrderClickEvent INSTANCE = new OnCancelOrderClickEvent();
}
