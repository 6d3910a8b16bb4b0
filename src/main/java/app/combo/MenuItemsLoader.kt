/*
 * Fetches the menu items without parameters, maps them with ModelMapper.toRows, stores them in
 * customItemsCache and records when that happened.
 */
package app.combo

import android.os.SystemClock
import products.response.ItemsWrapper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class MenuItemsLoader(private val viewModel: ProductRepository) {

    suspend operator fun invoke(): List<Any> {
        val client = viewModel.httpClient
        val httpResponse = HttpStatement(
            HttpRequestBuilder().apply { url("menu_items"); method = HttpMethod.Get },
            client
        )
        val body = httpResponse.execute().call.body<ItemsWrapper>()
        val items = ModelMapper.toRows(body)
        viewModel.customItemsCache.value = items
        // uptimeMillis is a monotonic count since boot, not wall time, so lastFetchTime only
        // compares with other uptimeMillis readings; it is stamped after the cache write.
        viewModel.lastFetchTime = SystemClock.uptimeMillis()
        return items
    }

}
