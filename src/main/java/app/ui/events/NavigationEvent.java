/*
 * Base type for navigation events. Subclasses pass an event name to StoreEvent, or pass null
 * through the no-argument constructor.
 */
package app.ui.events;

import app.coroutines4.StoreEvent;

/**
 * 导航事件。
 */
public abstract class NavigationEvent
    extends StoreEvent {
    // 受保护的构造器
    protected NavigationEvent() {
        super(null);
    }

    // 带事件名称的构造器
    protected NavigationEvent(String name) {
        super(name);
    }
}
