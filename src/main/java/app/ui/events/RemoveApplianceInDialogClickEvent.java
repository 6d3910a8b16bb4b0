/*
 * UI interaction event named "RemoveApplianceInDialogClick". INSTANCE holds a shared instance, but
 * the public constructor can still create others.
 */
package app.ui.events;

/**
 * 删除对话框中设备的点击事件
 */
public final class RemoveApplianceInDialogClickEvent
    extends UiInteractionEvent {
    // 构造器
    public RemoveApplianceInDialogClickEvent() {
        super("RemoveApplianceInDialogClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final RemoveApplianceInDialogClickEvent INSTANCE = new RemoveApplianceInDialogClickEvent();
}
