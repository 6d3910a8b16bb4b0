/*
 * Holds a decoded JSON reply about bonus accumulation, keyed by snake_case names.
 */
package app.basket.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accumulate_bonuses and text are required; absent optional keys stay null.
 */
@Serializable
data class AccumulateBonusesResponse(
    @SerialName("accumulate_bonuses")
    val accumulate_bonuses: Boolean,
    @SerialName("title")
    val title: String? = null,
    @SerialName("text")
    val text: String,
    @SerialName("image_url")
    val image_url: String? = null,
    @SerialName("discount_amount")
    val discount_amount: String? = null,
    @SerialName("type")
    val type: String? = null,
)
