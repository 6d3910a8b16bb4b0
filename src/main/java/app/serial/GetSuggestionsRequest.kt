/*
 * Serializable suggestion query holding the query text, a result count, Region filters and a flag
 * that is encoded under the key restrict_value.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.map.impl.data.request.GetSuggestionsRequest")
public class GetSuggestionsRequest(
    val query: String,
    val count: Int,
    val locations: Array<Region>,
    @SerialName("restrict_value")
    val restrictValue: Boolean,
) {
    /**
     * Shorthand that sets count to 10 and restrictValue to true.
     */
    public constructor(query: String, locations: Array<Region>): this(query, 10, locations, true)
}
