package app.basket.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of POST `user/sber_spasibo_loyalty`: whether to accumulate SberSpasibo bonuses.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.repositories.SberSpasiboRequest")
internal data class SberSpasiboRequest(
    @SerialName("sber_spasibo_loyalty")
    val sberSpasiboLoyalty: Boolean = false,
)
