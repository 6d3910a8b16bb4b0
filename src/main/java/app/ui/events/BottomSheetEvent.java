/*
 * Base type for bottom-sheet events. Subclasses pass an event name to StoreEvent, or pass null
 * through the no-argument constructor.
 */
package app.ui.events;

import app.coroutines4.StoreEvent;

/**
 * 底部弹出表单事件。
 */
public abstract class BottomSheetEvent
    extends StoreEvent {
    // 受保护的构造器
    protected BottomSheetEvent() {
        super(null);
    }

    // 带事件名称的构造器
    protected BottomSheetEvent(String name) {
        super(name);
    }
}
