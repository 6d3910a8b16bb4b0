/*
 * Bottom-sheet event that uses the same name, "CloseScreen", as CloseScreenEvent. It is still a
 * separate type, with its own INSTANCE.
 */
package app.ui.events;

/**
 * 关闭屏幕的底部表单事件
 */
public final class CloseScreenFromSheetEvent
    extends BottomSheetEvent {
    // 构造器
    public CloseScreenFromSheetEvent() {
        super("CloseScreen");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final CloseScreenFromSheetEvent INSTANCE = new CloseScreenFromSheetEvent();
}
