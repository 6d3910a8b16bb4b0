/*
 * Screen event named "CloseScreen". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 关闭屏幕事件
 */
public final class CloseScreenEvent
    extends ScreenEvent {
    // 构造器
    public CloseScreenEvent() {
        super("CloseScreen");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final CloseScreenEvent INSTANCE = new CloseScreenEvent();
}
