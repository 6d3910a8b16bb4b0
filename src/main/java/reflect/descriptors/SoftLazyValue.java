/*
 * Computes a value on demand and keeps it only through a soft reference, so the garbage collector
 * may drop it and the next invoke then recomputes it from the initializer.
 */
package reflect.descriptors;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class SoftLazyValue implements Function0 {
    /**
     * Stored in place of a null result, so a cached null can be told apart from a cleared or
     * absent reference.
     */
    public static final ve.h_2 EMPTY = new ve.h_2(26);

    public final Function0 initializer;

    public volatile SoftReference softReference = null;

    public SoftLazyValue(Object value, Function0 initializer) {
        if (initializer == null) {
            throw new IllegalArgumentException(
                    String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>")
            );
        }
        this.initializer = initializer;
        // A null starting value leaves the cache empty rather than storing EMPTY, so the first
        // invoke runs the initializer.
        softReference = value != null ? new SoftReference(value) : null;
    }

    @Override
    public final Object invoke() {
        SoftReference reference = softReference;
        if (reference != null) {
            Object v = reference.get();
            if (v != null) return (v == EMPTY ? null : (Object) v);
        }
        // There is no lock, so concurrent callers may each run the initializer and the last write
        // to softReference wins.
        Object value = initializer.invoke();
        softReference = new SoftReference(value != null ? value : EMPTY);
        return value;
    }
}
