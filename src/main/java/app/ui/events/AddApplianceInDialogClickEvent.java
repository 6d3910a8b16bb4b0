/*
 * UI interaction event named "AddApplianceInDialogClick". INSTANCE holds a shared instance, but
 * the public constructor can still create others.
 */
package app.ui.events;

/**
 * 添加装置对话框的点击事件。
 */
public final class AddApplianceInDialogClickEvent
    extends UiInteractionEvent {
    // 构造器
    public AddApplianceInDialogClickEvent() {
        super("AddApplianceInDialogClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final AddApplianceInDialogClickEvent INSTANCE = new AddApplianceInDialogClickEvent();
}
