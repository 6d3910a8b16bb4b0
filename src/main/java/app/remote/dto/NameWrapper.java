/*
 * Wraps one required string value; Address uses it as its zip.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class NameWrapper {
    public final String value;
    @NotNull
    public static final NameSerializerHolder Companion = new NameSerializerHolder();

    public NameWrapper(int i, String str) {
        // With i = 0 the value bit is absent, and a missing-field error naming PointSerializer's
        // descriptor is raised.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, PointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = str;
    }
}
