/*
 * Base type for UI interaction events. Subclasses pass an event name to StoreEvent, or pass null
 * through the no-argument constructor.
 */
package app.ui.events;

import app.coroutines4.StoreEvent;

/**
 * 用户界面上点击事件
 */
public abstract class UiInteractionEvent
    extends StoreEvent {
    // 受保护的构造器
    protected UiInteractionEvent() {
        super(null);
    }

    // 带事件名称的构造器
    protected UiInteractionEvent(String name) {
        super(name);
    }
}
