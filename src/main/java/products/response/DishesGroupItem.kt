package products.response

import kotlinx.serialization.Serializable

/** One dish of a DishesGroupAttrs block. Uses DishesGroupItemSerializer; every key may be absent. */
@Serializable(DishesGroupItemSerializer::class)
data class DishesGroupItem(
    val discount: Boolean? = null,
    val price: Int? = null,
    val fullPrice: Int? = null,
    val itemId: Int? = null,
    val metaItemId: Int? = null,
    val silentDiscount: Boolean? = null,
    val layoutType: String? = null,
    val groupId: Int? = null,
    val groupType: String? = null,
    val sourceProduct: String? = null,
    val bonusesAccumulate: Int? = null,
    val bonusesBadgeImage: String? = null,
    val button: Button? = null,
    val isCustomCombo: Boolean? = null,
)
