/*
 * UI interaction event named "SaveAppliancesInDialogClick". INSTANCE holds a shared instance, but
 * the public constructor can still create others.
 */
package app.ui.events;

/**
 * 保存对话框中设备的点击事件
 */
public final class SaveAppliancesInDialogClickEvent
    extends UiInteractionEvent {
    // 构造器
    public SaveAppliancesInDialogClickEvent() {
        super("SaveAppliancesInDialogClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final SaveAppliancesInDialogClickEvent INSTANCE = new SaveAppliancesInDialogClickEvent();
}
