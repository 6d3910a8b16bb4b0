/*
 * Navigation event named "OnBackClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 返回点击事件处理。
 */
public final class BackClickAction
    extends NavigationEvent {
    // 构造器
    public BackClickAction() {
        super("OnBackClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final BackClickAction INSTANCE = new BackClickAction();
}
