/*
 * Implements AppliancesRepository with one POST that sends the new number wrapped in
 * AppliancesChangeDto. It reads the reply as BasketDtoWrapper and returns its basket through
 * ComposeHelpers.toLegacyBasket, the same conversion BasketRepository uses.
 */
package app.basket.data

import app.model.basket.Basket as BasketModel
import app.ui.menu.ComposeHelpers
import banner.AppliancesRepository
import basket.AppliancesChangeDto
import basket.BasketDtoWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class UpdateAppliancesRepository(
    private val httpClient: HttpClient,
) : AppliancesRepository {
    override suspend fun updateAppliancesNumber(appliancesNumber: Int): BasketModel {
        val result =
            httpClient.post("basket/update_appliances_number") {
                setBody(AppliancesChangeDto(appliancesNumber))
            }.body<BasketDtoWrapper>()

        return ComposeHelpers.toLegacyBasket(result.basket)
    }
}
