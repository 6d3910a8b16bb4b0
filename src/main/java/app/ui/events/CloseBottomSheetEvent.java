/*
 * Bottom-sheet event named "CloseBottomSheet". It has no shared instance.
 */
package app.ui.events;

/**
 * 关闭底部表单事件
 */
public final class CloseBottomSheetEvent
    extends BottomSheetEvent {
    // 构造器
    public CloseBottomSheetEvent() {
        super("CloseBottomSheet");
    }
}
