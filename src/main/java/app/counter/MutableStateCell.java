package app.counter;

import cachesync.d1_2;

/**
 * Holds one value, which is null until first set; reads return the last write.
 */
public final class MutableStateCell implements d1_2 {

    public Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
    }
}
