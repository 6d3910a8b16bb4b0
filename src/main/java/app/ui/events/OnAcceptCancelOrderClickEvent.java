/*
 * UI interaction event named "OnAcceptCancelOrderClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 接受取消订单的点击事件
 */
public final class OnAcceptCancelOrderClickEvent
    extends UiInteractionEvent {
    // 构造器
    public OnAcceptCancelOrderClickEvent() {
        super("OnAcceptCancelOrderClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final OnAcceptCancelOrderClickEvent INSTANCE = new OnAcceptCancelOrderClickEvent();
}
