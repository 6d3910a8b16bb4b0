package products.response

import kotlinx.serialization.Serializable

/**
 * The kitchen in the catalog's meta data. Uses KitchenSerializer2: active, description, image,
 * title and kitchen_id are required keys; the others may be absent.
 */
@Serializable(KitchenSerializer2::class)
data class CatalogKitchen(
    val active: Boolean,
    val description: String?,
    val image: String?,
    val title: String?,
    val highload: Boolean? = null,
    val individualHighload: Boolean? = null,
    val kitchenTitle: String? = null,
    val kitchenId: Int,
    val deliveryHint: DeliveryHint? = null,
    val isNightMenu: Boolean = false,
)
