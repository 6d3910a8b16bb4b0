/*
 * Exposes the shared PayloadDtoSerializer instance as a KSerializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
  @NotNull
  public final KSerializer serializer() {
    return PayloadDtoSerializer.INSTANCE;
  }
}
