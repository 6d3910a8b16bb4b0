/*
 * Serializable pair of dark and light color ints with value equality; the Companion supplies its
 * serializer.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class ThemedColors {

    public final int dark;
    public final int light;
    @NotNull
    public static final ThemedColorsCompanion Companion = new ThemedColorsCompanion();

    public ThemedColors(int i, int i2) {
        this.dark = i;
        this.light = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemedColors)) {
            return false;
        }
        ThemedColors themedColors = (ThemedColors) other;
        return this.dark == themedColors.dark && this.light == themedColors.light;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 times dark plus light; dark=1,
        // light=2 hashes to 33.
        return Integer.hashCode(this.light) + (Integer.hashCode(this.dark) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThemedColors(dark=");
        sb.append(this.dark);
        sb.append(", light=");
        return sb.append(this.light).append(")").toString();
    }

    /**
     * Constructor used by deserialization. The first argument is a bit mask of the fields that
     * were present, and both of its low two bits must be set.
     */
    public ThemedColors(int i, int i2, int i3) {
        // A mask of 3 means both fields were read. A mask of 1 or 2 gives (mask & 3) below 3, so a
        // missing-field exception is raised using the serializer's descriptor.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, ThemedColorsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.dark = i2;
        this.light = i3;
    }
}
