/*
 * Fetches address suggestions for typed text, sending MapRemoteSource.regionPairs as locations,
 * and maps the decoded TagList to AddressSuggestion items; any exception gives an empty list
 * rather than null.
 */
package app.map

import app.address.AddressSuggestion
import app.remote.dto.TagList
import app.serial.GetSuggestionsRequest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun MapRemoteSource.suggestAddress(addressText: String): List<AddressSuggestion> {
    return try {
        this.daDataHttpClient.post("suggestions/api/4_1/rs/suggest/address") {
            setBody(
                GetSuggestionsRequest(
                    query = (addressText),
                    locations = MapRemoteSource.regionPairs
                )
            )
        }.body<TagList>().let { suggestions ->
            mapSuggestions(suggestions)
        }
    } catch (e: Exception) {
        emptyList()
    }
}
