/*
 * UI interaction event named "CloseFeedbackClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 关闭反馈的点击事件
 */
public final class CloseFeedbackClickEvent
    extends UiInteractionEvent {
    // 构造器
    public CloseFeedbackClickEvent() {
        super("CloseFeedbackClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final CloseFeedbackClickEvent INSTANCE = new CloseFeedbackClickEvent();
}
