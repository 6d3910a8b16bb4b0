package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * Информация о скидке
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.BasketDiscountDto")
data class BasketDiscountDto(
    val desc: String? = null,
    val hint: String? = null
)
