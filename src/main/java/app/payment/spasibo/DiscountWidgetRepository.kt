/*
 * Fetches the discount widget from the discount_widget endpoint and maps its DTO into the
 * DiscountWidget model. Each of the three columns is mapped only when the response contains it, so
 * an absent column stays null in the result, while a missing string inside a present column
 * becomes empty. The request, body decoding and mapping run in sequence in one suspend call, and
 * network or decoding failures propagate to the caller.
 */
package app.payment.spasibo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import app.discovery.DeliveryType
import app.discovery.DiscountWidget
import app.discovery.DiscountWidgetFirstColumn
import app.discovery.DiscountWidgetSecondColumn
import app.discovery.DiscountWidgetSource
import app.discovery.DiscountWidgetSteps
import app.discovery.Step
import menu.response.DiscountWidgetDto

class DiscountWidgetRepository(
    private val httpClient: HttpClient
) : DiscountWidgetSource {

    override suspend fun fetchDiscountWidget(): DiscountWidget {
        val response: HttpResponse = httpClient.get("discount_widget")

        val dto = response.body<DiscountWidgetDto>()

        // A null firstColumn in the DTO yields a null column rather than an empty one.
        val firstColumn = dto.firstColumn?.let {
            DiscountWidgetFirstColumn(
                title = it.title.orEmpty(),
                boldText = it.boldText.orEmpty(),
                description = it.description.orEmpty(),
                url = it.url.orEmpty(),
            )
        }

        val secondColumn = dto.secondColumn?.let {
            // Only the exact string "bonuses" selects BONUSES; null or any other value, such as an
            // unknown type, falls back to DISCOUNTS.
            val type = when (it.type) {
                "bonuses" -> DeliveryType.BONUSES
                else -> DeliveryType.DISCOUNTS
            }
            val bonusesAmount = if (type == DeliveryType.DISCOUNTS) it.boldText?.toIntOrNull() else null
            val discountText = if (type == DeliveryType.BONUSES) it.boldText else null
            DiscountWidgetSecondColumn(
                title = it.title.orEmpty(),
                boldText = discountText,
                bonusesAmount = bonusesAmount,
                type = type,
                description = it.description.orEmpty(),
                imageUrl = it.imageUrl.orEmpty(),
            )
        }

        val thirdColumn = dto.stepsColumn?.let {
            DiscountWidgetSteps(
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                url = it.url.orEmpty(),
                steps = it.steps?.map { step ->
                    Step(
                        checked = step.checked,
                        title = step.title,
                    )
                } ?: emptyList<Step>(),
            )
        }

        return DiscountWidget(
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            steps = thirdColumn
        )
    }
}
