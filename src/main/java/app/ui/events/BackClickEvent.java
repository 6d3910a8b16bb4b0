/*
 * UI interaction event named "BackClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 返回点击事件
 */
public final class BackClickEvent
    extends UiInteractionEvent {
    // 构造器
    public BackClickEvent() {
        super("BackClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final BackClickEvent INSTANCE = new BackClickEvent();
}
