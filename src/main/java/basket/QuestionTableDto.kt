/*
 * Holds a table of strings, with optional body rows and an optional header row, each nullable and
 * null when absent. QuestionTableDtoSerializer records which elements it decoded in a bitmask, and
 * the secondary constructor sets any absent element to null.
 */
package basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = QuestionTableDtoSerializer::class)
public data class QuestionTableDto(
  @SerialName("body")
  public val body: List<List<String>>? = null,
  @SerialName("header")
  public val header: List<String>? = null,
) {
  // Builds an instance from decoded elements; each bit of seen marks an element that was present.
  @OptIn(InternalSerializationApi::class)
  public constructor(
    seen: Int,
    body: List<List<String>>?,
    header: List<String>?,
  ) : this(
    if ((seen and 1) == 0) null else body,
    if ((seen and 2) == 0) null else header,
  ) {
    // Masking with 0 always gives 0, so no element is required and this check never throws.
    if ((seen and 0) != 0) {
      throwMissingFieldException(seen, 0, QuestionTableDtoSerializer.descriptor)
    }
  }

  public companion object {
    /**
     * Index 0 is the body as a list of rows and index 1 is the header; the serializer fetches them
     * by these indexes.
     */
    internal val childSerializers: Array<KSerializer<*>> = arrayOf(
        ListSerializer(ListSerializer(String.serializer())), ListSerializer(String.serializer()))
  }
}
