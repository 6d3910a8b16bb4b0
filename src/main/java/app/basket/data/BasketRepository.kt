/*
 * Implements BasketItemsRepository over an HttpClient. Each method makes one request to a basket
 * endpoint, reads the reply as BasketDtoWrapper, and returns its basket converted by
 * ComposeHelpers.toLegacyBasket. Adding and removing both send BasketAddRemoveItemDto, so the path
 * alone tells the two apart. No state is kept between calls.
 */
package app.basket.data

import app.model.basket.Basket as BasketModel
import app.ui.menu.ComposeHelpers
import banner.BasketItemsRepository
import basket.BasketAddRemoveItemDto
import basket.BasketDtoWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class BasketRepository(
    private val httpClient: HttpClient,
) : BasketItemsRepository {
    override suspend fun addItem(
        itemId: String,
        quantity: Int,
        itemVolumeId: String?,
        customDishPart: String?,
        portionVarietyId: String?,
        commentTokens: List<String>?,
    ): BasketModel {
        val body: BasketDtoWrapper =
            httpClient.post("basket/add_item") {
                // The DTO field names differ from the parameters: itemVolumeId is sent as groupId,
                // customDishPart as groupType, and portionVarietyId as sourceProduct.
                setBody(
                    BasketAddRemoveItemDto(
                        itemId = itemId,
                        quantity = quantity,
                        groupId = itemVolumeId,
                        groupType = customDishPart,
                        sourceProduct = portionVarietyId,
                        comboKitIds = commentTokens?.map { it.toInt() },
                    ),
                )
            }.body()

        return ComposeHelpers.toLegacyBasket(body.basket)
    }

    override suspend fun removeItems(
        itemId: String,
        quantity: Int,
        commentTokens: List<String>,
    ): BasketModel {
        val body: BasketDtoWrapper =
            httpClient.post("basket/remove_item") {
                setBody(
                    BasketAddRemoveItemDto(
                        itemId = itemId,
                        quantity = quantity,
                        groupId = null,
                        groupType = null,
                        sourceProduct = null,
                        comboKitIds = commentTokens.map { it.toInt() },
                    ),
                )
            }.body()

        return ComposeHelpers.toLegacyBasket(body.basket)
    }

    override suspend fun getBasket(): BasketModel {
        val result =
            httpClient.get("basket").body<BasketDtoWrapper>()

        return ComposeHelpers.toLegacyBasket(result.basket)
    }
}
