/*
 * Fetches the free menu items for one location, sending latitude and longitude as query
 * parameters, maps them with ModelMapper.toRows and publishes the list to the repository's
 * customItemsCache.
 */
package app.combo

import app.model.Dish
import products.response.ItemsWrapper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class FreeMenuItemsLoader(
    private val viewModel: ProductRepository,
    private val latitude: Double,
    private val longitude: Double
) {

    suspend operator fun invoke(): List<Dish> {
        val client = viewModel.httpClient
        val httpResponse = HttpStatement(
            HttpRequestBuilder().apply {
                url("free_menu_items")
                parameter("latitude", latitude)
                parameter("longitude", longitude)
                method = HttpMethod.Get
            },
            client
        )
        val body = httpResponse.execute().call.body<ItemsWrapper>()
        val items = ModelMapper.toRows(body)
        // MenuItemsLoader writes the same cache, so whichever load finishes last wins; unlike that
        // loader, this one leaves lastFetchTime untouched.
        viewModel.customItemsCache.value = items
        return items
    }

}
