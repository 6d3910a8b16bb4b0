package registration;

import org.jetbrains.annotations.NotNull;

public final class OtpResponseCompanion {
  @NotNull
  public final wk.c_2 serializer() {
    return WelcomeResponseSerializer.INSTANCE;
  }
}
