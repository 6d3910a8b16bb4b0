package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class NameWrapper {
    public final String value;
    @NotNull
    public static final NameSerializerHolder Companion = new NameSerializerHolder();

    public NameWrapper(int i, String str) {
        // value is required: if bit 0 is clear, construction stops before any field is set.
        if (1 != (i & 1)) {
            com.bumptech.glide.d_2.O1(i, 1, PointSerializer.descriptor);
            throw null;
        }
        this.value = str;
    }
}
