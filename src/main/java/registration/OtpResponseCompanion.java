/*
 * Companion whose serializer() returns the shared WelcomeResponseSerializer instance.
 */
package registration;

import org.jetbrains.annotations.NotNull;

public final class OtpResponseCompanion {
  @NotNull
  public final kotlinx.serialization.KSerializer serializer() {
    return WelcomeResponseSerializer.INSTANCE;
  }
}
