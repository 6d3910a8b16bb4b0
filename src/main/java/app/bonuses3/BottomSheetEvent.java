/*
 * Abstract base for bottom-sheet store events; each subclass fixes its own name.
 */
package app.bonuses3;

import app.coroutines4.StoreEvent;

public abstract class BottomSheetEvent extends StoreEvent {
    protected BottomSheetEvent(String name) {
        super(name);
    }
}
