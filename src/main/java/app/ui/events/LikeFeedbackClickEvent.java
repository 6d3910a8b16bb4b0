/*
 * UI interaction event named "LikeFeedbackClick". INSTANCE holds a shared instance of it.
 */
package app.ui.events;

/**
 * 喜欢反馈的点击事件
 */
public final class LikeFeedbackClickEvent
    extends UiInteractionEvent {
    // 构造器
    public LikeFeedbackClickEvent() {
        super("LikeFeedbackClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final LikeFeedbackClickEvent INSTANCE = new LikeFeedbackClickEvent();
}
