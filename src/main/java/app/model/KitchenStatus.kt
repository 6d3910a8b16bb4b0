/*
 * Kitchen state with optional texts, load flags and delivery hint, serializable by
 * kotlinx.serialization, where deliveryHint and isNightMenu may be absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class KitchenStatus(
    val id: Int,
    val isActive: Boolean,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val highload: Boolean?,
    val individualHighload: Boolean?,
    val kitchenTitle: String?,
    val deliveryHint: DeliveryHint? = null,
    val isNightMenu: Boolean = false
)
