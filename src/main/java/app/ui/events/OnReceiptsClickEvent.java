/*
 * UI interaction event named "OnReceiptsClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 点击收据的事件
 */
public final class OnReceiptsClickEvent
    extends UiInteractionEvent {
    // 构造器
    public OnReceiptsClickEvent() {
        super("OnReceiptsClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final OnReceiptsClickEvent INSTANCE = new OnReceiptsClickEvent();
}
