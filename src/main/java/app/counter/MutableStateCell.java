/*
 * MutableState backed by a single public field: getValue and component1 read it, and setValue and
 * the setter from component2 write it, so a destructured setter writes through to this cell.
 */
package app.counter;

import androidx.compose.runtime.MutableState;

public final class MutableStateCell implements MutableState {

    public Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object component1() {
        return this.value;
    }

    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        // The lambda captures this cell, so calling it later still updates the same value field.
        return newValue -> {
            this.value = newValue;
            return kotlin.Unit.INSTANCE;
        };
    }
}
