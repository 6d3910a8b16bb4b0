package app.basket.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of PUT `user/accumulate_bonuses`: whether to pay with bonuses.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.repositories.AccumulateBonusesRequest")
data class AccumulateBonusesRequest(
    @SerialName("accumulate_bonuses")
    val accumulateBonuses: Boolean,
)
