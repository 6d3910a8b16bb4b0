package mappers

import app.basket.data.AccumulateBonusesResponse
import loyalty.BonusType
import loyalty.PayWithBonuses

/**
 * A missing title or discount amount becomes an empty string. Only the type "discounts" gives
 * DISCOUNTS; any other value, including null, gives BONUSES.
 */
fun AccumulateBonusesResponse.toDomain(): PayWithBonuses =
    PayWithBonuses(
        checked = accumulate_bonuses,
        title = title.orEmpty(),
        description = text,
        imageUrl = image_url,
        discountAmount = discount_amount.orEmpty(),
        type = when (type) {
            "discounts" -> BonusType.DISCOUNTS
            else -> BonusType.BONUSES
        }
    )
