/*
 * Models a body carrying one set of integers under "items", serialized through
 * ChangeBodyDtoSerializer.
 */
package refund.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ChangeBodyDtoSerializer::class)
internal data class ChangeBodyDto(
  val `items`: Set<Int>,
) {
  public companion object {
    /**
     * ChangeBodyDtoSerializer casts index 0 back to a typed set serializer.
     */
    internal val childSerializers: kotlin.Array<KSerializer<*>> = arrayOf(SetSerializer(Int.serializer()))
  }
}
