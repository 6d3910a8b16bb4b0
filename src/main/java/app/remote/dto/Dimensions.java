/*
 * Holds the deserialized width, height and unit, and each one is required.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class Dimensions {
    public final int width;
    public final int height;
    public final String unit;
    @NotNull
    public static final SizeSerializerHolder Companion = new SizeSerializerHolder();

    public Dimensions(int i, int i2, int i3, String str) {
        // Mask 7 needs all three bits; i is the presence mask, and width arrives as i2. For
        // example, i = 6 gives 6 & 7 = 6 and throws.
        if (7 != (i & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 7, KitchenResponseWorkingHoursSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.width = i2;
        this.height = i3;
        this.unit = str;
    }
}
