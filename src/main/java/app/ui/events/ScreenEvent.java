/*
 * Base type for screen events. Subclasses pass an event name to StoreEvent, or pass null through
 * the no-argument constructor.
 */
package app.ui.events;

import app.coroutines4.StoreEvent;

/**
 * 屏幕事件。
 */
public abstract class ScreenEvent
    extends StoreEvent {
    // 受保护的构造器
    protected ScreenEvent() {
        super(null);
    }

    // 带事件名称的构造器
    protected ScreenEvent(String name) {
        super(name);
    }
}
