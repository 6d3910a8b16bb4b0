/*
 * Holds a product badge's optional color, emoji, show-in-menu flag and text, each read from its
 * own key and left null when absent.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Badge(
    @SerialName("color")
    public val color: String? = null,
    /**
     * Эмодзи
     */
    @SerialName("emoji")
    public val emoji: String? = null,
    @SerialName("show_in_menu")
    public val showInMenu: Boolean? = null,
    @SerialName("text")
    public val text: String? = null
) {
    public companion object
}
