/*
 * Holds a delivery hint's icon, title and text, all required strings.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryHintSerializer::class)
public data class DeliveryHint(
    public val icon: String,
    public val title: String,
    public val hint: String,
)
