/*
 * Fetches the recommended items for one category with a GET request, adding the location as query
 * parameters when one is given. Each returned item is mapped into a MenuItem2 with the small
 * layout and the response title as its disable text. The night-menu flag is read from the
 * repository's kitchen cache at load time, so it follows whatever was cached before this call.
 */
package app.combo

import app.model.FreeMenuLocation
import app.model.ItemSize
import app.model.MenuItem2
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import products.response.RecommendationsResponse

/**
 * Загрузчик рекомендаций.
 * 
 * Отвечает за:
 * - Загрузку данных с сервера
 * - Парсинг ответа
 * 
 * @param viewModel ViewModel с HTTP клиентом
 * @param category Категория товара
 * @param location Местоположение пользователя (опционально)
 */
class RecommendationsLoader(
    private val viewModel: ProductRepository,
    private val category: String,
    private val location: FreeMenuLocation?
) {
    suspend fun load(): List<MenuItem2> {
        val request = HttpRequestBuilder().apply { url("recommendations/$category") }
        // Latitude and longitude are sent only when a location exists; otherwise the request
        // carries just the category path.
        location?.let { loc ->
            request.parameter("latitude", loc.latitude)
            request.parameter("longitude", loc.longitude)
        }
        request.method = HttpMethod.Get
        val response = HttpStatement(request, viewModel.httpClient).execute()

        val itemList = response.call.body<RecommendationsResponse>()
        // This is false when the kitchen cache or its status is null, so showLastPrice is passed
        // as true only for a confirmed night menu.
        val isNightMenu = viewModel.kitchenCache.value?.kitchenStatus?.isNightMenu == true
        
        // Every item from one response gets the same categoryId, taken from that response object's
        // hashCode, and the index keeps the server order.
        return itemList.items.mapIndexed { index, item ->
            ModelMapper.toItem(
                item,
                categoryId = itemList.hashCode().toString(),
                index = index,
                defaultItemLayout = ItemSize.SMALL,
                disableText = itemList.title,
                showLastPrice = isNightMenu
            )
        }
    }
}
