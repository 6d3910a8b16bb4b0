/*
 * Bottom-sheet event named "OpenNegativeFeedback". It has no shared instance.
 */
package app.ui.events;

/**
 * 打开消极反馈事件
 */
public final class OpenNegativeFeedbackEvent
    extends BottomSheetEvent {
    // 构造器
    public OpenNegativeFeedbackEvent() {
        super("OpenNegativeFeedback");
    }
}
