/*
 * Holds the deserialized street, city and zip, and all three are required.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class Address {
    public final String street;
    public final String city;
    public final NameWrapper zip;
    @NotNull
    public static final ProfileSerializerHolder Companion = new ProfileSerializerHolder();

    public Address(int i, String str, String str2, NameWrapper nameWrapper) {
        // 7 covers bits 0 to 2. For example, i = 3 (zip missing) gives 3 & 7 = 3, so a
        // missing-field error naming the GeoObjectSerializer descriptor is raised.
        if (7 != (i & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 7, GeoObjectSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.street = str;
        this.city = str2;
        this.zip = nameWrapper;
    }
}
