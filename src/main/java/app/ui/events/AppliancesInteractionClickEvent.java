/*
 * UI interaction event named "AppliancesInteractionClick". INSTANCE holds a shared instance, but
 * the public constructor can still create others.
 */
package app.ui.events;

/**
 * 点击一次性餐具的事件
 */
public final class AppliancesInteractionClickEvent
    extends UiInteractionEvent {
    // 构造器
    public AppliancesInteractionClickEvent() {
        super("AppliancesInteractionClick");
    }

    /**
     * <code>Singleton</code>对象
     */
    public static final AppliancesInteractionClickEvent INSTANCE = new AppliancesInteractionClickEvent();
}
