/*
 * Fetches the checkout recommendation feed with a GET and turns the nullable response into a
 * CheckoutData whose titles and list are never null. The private mapper fills each
 * recommendation's missing fields with defaults.
 */
package app.basket.data

import app.navigation.CheckoutData
import app.navigation.CheckoutRecommendation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import basket.CheckoutRecommendationDto
import basket.CheckoutResponseDto
import banner.CheckoutSource

/**
 * Репозиторий чекаута. Читает ленту рекомендаций через endpoint `menu_checkout`.
 */
class CheckoutRepository(
    private val httpClient: HttpClient
) : CheckoutSource {

    override suspend fun checkout(): CheckoutData {
        val response = httpClient
            .request("menu_checkout") {
                method = HttpMethod.Get
            }
            .call
            .body<CheckoutResponseDto>()

        // A missing data block yields an empty title, an empty description and an empty list
        // rather than an error. A null recommendations list also maps to empty.
        val data = response.data
        return CheckoutData(
            categoryDescription = data?.categoryDescription.orEmpty(),
            categoryTitle = data?.categoryTitle.orEmpty(),
            recommendations = data?.recommendations
                ?.map { it.toCheckoutRecommendation() }
                .orEmpty()
        )
    }

    /**
     * Absent flags become false and absent prices become 0. Ids become strings: itemId 42 gives
     * "42" and null gives "". groupId stays null when absent.
     */
    private fun CheckoutRecommendationDto.toCheckoutRecommendation(): CheckoutRecommendation =
        CheckoutRecommendation(
            discount = discount ?: false,
            fullPrice = fullPrice ?: 0,
            itemId = itemId?.toString().orEmpty(),
            metaItemId = metaItemId?.toString().orEmpty(),
            price = price ?: 0,
            silentDiscount = silentDiscount ?: false,
            groupId = groupId?.toString(),
            groupType = groupType,
            sourceProduct = sourceProduct
        )
}
