package app.combo

import app.model.FreeMenuLocation
import app.model.ItemLayout
import cb.a_2
import com.bumptech.glide.c_2
import ads.advertising.f_2
import pf.k_2
import products.response.Item
import products.response.RecommendationsResponse
import app.dispatch2.t_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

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
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(): List<Item> {
        val request = f_2.r("recommendations/$category")
        // Coordinates are added only when a location is given; otherwise the request is sent
        // without them.
        location?.let { loc ->
            c_2.h0(request, "latitude", loc.latitude)
            c_2.h0(request, "longitude", loc.longitude)
        }
        request.d(t_2.b)
        val response = k_2(request, viewModel.httpClient).b()

        // Информация о типе ответа для десериализации
        val responseType = typeOf<RecommendationsResponse>()
        val itemList = response.c0()
            .a(a_2.m0(responseType.javaType, RecommendationsResponse::class, responseType)) as RecommendationsResponse
        // A missing kitchen cache or status counts as not night menu.
        val isNightMenu = viewModel.kitchenCache.value?.kitchenStatus?.isNightMenu == true
        
        // All items of one response share a section derived from the response's hashCode, and each
        // keeps its list position as index.
        return itemList.items.mapIndexed { index, item ->
            item.toItem(
                section = itemList.hashCode().toString(),
                index = index,
                layoutType = ItemLayout.SMALL,
                sectionTitle = itemList.title,
                isNightMenu = isNightMenu
            )
        }
    }
}
