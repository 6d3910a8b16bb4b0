/*
 * A ValueSource that always returns the object given at construction; the flag and mask arguments
 * are ignored.
 */
package app.client.pipeline;

public final class FixedValueHolder extends ValueSource {

    public final Object value;

    public FixedValueHolder(Object obj, boolean flag, int defaultsMask) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
