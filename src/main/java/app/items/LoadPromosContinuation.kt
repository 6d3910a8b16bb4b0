/*
 * Fetches promos with a GET to marketing/promos, decodes the body as ItemList, maps its items
 * through the repository, stores the result in cachedItems and returns it; any failure returns an
 * empty list and leaves the cache unchanged.
 */
package app.items

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import promo.Promo
import kotlin.coroutines.cancellation.CancellationException

internal class LoadPromosContinuation(private val repository: ItemRepository) {
    suspend operator fun invoke(): List<Promo> {
        return try {
            val response = repository.httpClient.request {
                url("marketing/promos")
                method = HttpMethod.Get
            }

            try {
                val resp = response.body<ItemList>()
                val ls = repository.mapItems(resp.items)
                repository.cachedItems = ls

                ls
            } catch (ignored: Exception) {
                emptyList()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            emptyList()
        }
    }
}
