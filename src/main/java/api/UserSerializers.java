/*
 * Returns the kotlinx serialization serializer held by the UpdateUserReferralRequest companion
 * object.
 */
package api;

import org.jetbrains.annotations.NotNull;

public final class UserSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UpdateUserReferralRequest.Companion.serializer();
    }
}
