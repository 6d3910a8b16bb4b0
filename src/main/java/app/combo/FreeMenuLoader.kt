/*
 * Fetches the free menu for one latitude and longitude, maps it with ModelMapper.toScreen and
 * stores the resulting Menu in the repository's comboCache.
 */
package app.combo

import app.model.Menu
import products.response.MenuResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class FreeMenuLoader(
    private val viewModel: ProductRepository,
    private val latitude: Double,
    private val longitude: Double
) {

    suspend operator fun invoke(): Menu {
        val client = viewModel.httpClient
        val httpResponse = HttpStatement(
            HttpRequestBuilder().apply {
                url("free_menu")
                parameter("latitude", latitude)
                parameter("longitude", longitude)
                method = HttpMethod.Get
            },
            client
        )
        val body = httpResponse.execute().call.body<MenuResponse>()
        // also writes the cache and returns the same Menu; if the request or decoding throws,
        // comboCache keeps its earlier value.
        return ModelMapper.toScreen(body).also { viewModel.comboCache.value = it }
    }

}
