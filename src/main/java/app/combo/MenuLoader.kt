package app.combo

import android.os.SystemClock
import app.model.Menu
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import products.response.MenuResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Загрузчик основного меню.
 *
 * Загружает актуальное меню с сервера и обновляет кеш.
 */
class MenuLoader(
    private val viewModel: ProductRepository
) {
    /**
     * Загружает актуальное меню с сервера.
     *
     * @return Актуальное меню
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(): Menu {
        val request = HttpRequestBuilder().apply { url("menu") }
        request.method = HttpMethod.Get
        val response = HttpStatement(request, viewModel.httpClient).execute()

        // Информация о типе ответа для десериализации
        val responseType = typeOf<MenuResponse>()
        val screenState = response.call
            .body(typeInfoImpl(responseType.javaType, MenuResponse::class, responseType)) as MenuResponse
        // If the request or parsing throws, the exception reaches the caller and neither cache is
        // touched.
        val menu = ModelMapper.toScreen(screenState)
        
        // Обновляем кеш
        viewModel.comboCache.value = menu
        // Cache time comes from uptimeMillis, which stops during deep sleep and resets on reboot,
        // so compare it only with other uptimeMillis readings.
        viewModel.menuCacheTime.value = SystemClock.uptimeMillis()
        
        // Обновляем статус кухни
        viewModel.updateKitchenCache(menu.kitchenStatus)
        
        return menu
    }
}
