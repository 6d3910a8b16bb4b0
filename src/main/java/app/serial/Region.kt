/*
 * Serializable filter used in GetSuggestionsRequest.locations, where region is required and city
 * may be null.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.map.impl.data.request.GetSuggestionsRequest.Region")
public class Region(val region: String, val city: String?)
