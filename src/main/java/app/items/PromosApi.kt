package app.items

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/**
 * Requests "marketing/promos" with the repository's client and returns the promos of the response;
 * null when the request or the parsing fails.
 */
internal suspend fun loadPromos(repository: ItemRepository): List<Receipt>? {
    return try {
        val response = repository.httpClient.request {
            url("marketing/promos")
            method = HttpMethod.Get
        }
        response.body<ItemList>().items
    } catch (e: Exception) {
        null
    }
}
