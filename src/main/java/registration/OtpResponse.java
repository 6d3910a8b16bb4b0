/*
 * Serializable data class with one required int field, status. The constructor takes a seen-fields
 * bitmask and fails through the serialization library's missing-field error when status is absent.
 */
package registration;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class OtpResponse {
  @NotNull
  public static final OtpResponseCompanion Companion = new OtpResponseCompanion();

  public OtpResponse(int seen, int status) {
    // Bit 0 of the mask marks the required status field as present
    if (1 != (seen & 1)) {
      // Example: seen = 0 means status was not read, so this throws.
      kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, WelcomeResponseSerializer.INSTANCE.getDescriptor());
      // Not reached, because the line above always throws.
      throw null;
    } else {
      this.status = status;
    }
  }

  public final int status;
}
