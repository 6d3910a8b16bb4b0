/*
 * Bottom-sheet event named "OpenBottomSheet". It has no shared instance.
 */
package app.ui.events;

/**
 * 打开底部弹出表单事件。
 */
public final class OpenBottomSheetEvent
    extends BottomSheetEvent {
    // 构造器
    public OpenBottomSheetEvent() {
        super("OpenBottomSheet");
    }
}
