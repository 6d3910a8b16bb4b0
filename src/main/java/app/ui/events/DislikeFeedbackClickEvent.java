/*
 * UI interaction event named "DislikeFeedbackClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 不喜欢反馈的点击事件
 */
public final class DislikeFeedbackClickEvent
    extends UiInteractionEvent {
    // 构造器
    public DislikeFeedbackClickEvent() {
        super("DislikeFeedbackClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final DislikeFeedbackClickEvent INSTANCE = new DislikeFeedbackClickEvent();
}
