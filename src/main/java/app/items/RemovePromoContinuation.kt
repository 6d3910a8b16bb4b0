/*
 * Sends a DELETE for one promo id, then drops every cached promo with that id and returns the
 * cache. Cancellation is rethrown; any other exception returns the current cache as is, or an
 * empty list when it is null.
 */
package app.items

import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import promo.Promo
import kotlin.coroutines.cancellation.CancellationException

internal class RemovePromoContinuation(private val repository: ItemRepository, private val promoId: String) {

    suspend operator fun invoke(): List<Promo> {
        return try {
            repository.httpClient.request {
                url("marketing/promos/$promoId")
                method = HttpMethod.Delete
            }

            try {
                // A null cache stays null here, so the result is then an empty list.
                val ls = repository.cachedItems?.filterNot { it.id == promoId }
                repository.cachedItems = ls

                repository.cachedItems.orEmpty()
            } catch (ignored: Exception) {
                repository.cachedItems.orEmpty()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            repository.cachedItems.orEmpty()
        }
    }
}
