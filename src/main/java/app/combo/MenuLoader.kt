package app.combo

import android.os.SystemClock
import app.model.Menu
import cb.a_2
import ads.advertising.f_2
import pf.k_2
import products.response.MenuResponse
import app.dispatch2.t_2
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
        val request = f_2.r("menu")
        request.d(t_2.b)
        val response = k_2(request, viewModel.httpClient).b()

        // Информация о типе ответа для десериализации
        val responseType = typeOf<MenuResponse>()
        val screenState = response.c0()
            .a(a_2.m0(responseType.javaType, MenuResponse::class, responseType)) as MenuResponse
        // If the request or parsing throws, the exception reaches the caller and neither cache is
        // touched.
        val menu = screenState.toScreen()
        
        // Обновляем кеш
        viewModel.menuCache.value = menu
        // Cache time comes from uptimeMillis, which stops during deep sleep and resets on reboot,
        // so compare it only with other uptimeMillis readings.
        viewModel.menuCacheTime.value = SystemClock.uptimeMillis()
        
        // Обновляем статус кухни
        viewModel.updateKitchenCache(menu.kitchenStatus)
        
        return menu
    }
}
