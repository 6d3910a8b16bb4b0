package products.response

import kotlinx.serialization.Serializable

/**
 * The kitchen in the menu response's meta data ("meta_data.kitchen"). Uses KitchenSerializer:
 * active, description, image, title, kitchen_id and is_night_menu are required keys; the others
 * may be absent.
 */
@Serializable(KitchenSerializer::class)
data class Kitchen(
    val active: Boolean,
    val description: String?,
    val image: String?,
    val title: String?,
    val highload: Boolean? = null,
    val individualHighload: Boolean? = null,
    val kitchenTitle: String? = null,
    val kitchenId: Int,
    val isNightMenu: Boolean,
)
