/*
 * Describes one menu entry by its list, item and meta item ids. It also carries a layout size,
 * optional group, source, bonus and recommendation data, a disabled flag, a button and a
 * custom-combo flag.
 */
package app.model

import java.io.Serializable

/**
 * The class carries the kotlinx serialization annotation and also implements java.io.Serializable.
 */
@kotlinx.serialization.Serializable
data class MenuItem2(
    val listId: String,
    val itemId: String,
    val metaItemId: String,
    val itemLayout: ItemSize,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?,
    val bonusesAccumulate: Int?,
    val bonusesBadgeImage: String?,
    val recTitle: String?,
    val disable: Boolean,
    val button: Button,
    val isCustomCombo: Boolean,
) : Serializable {

    /**
     * toString names the type Item and lists all thirteen fields in declaration order.
     */
    override fun toString(): String =
        "Item(listId=$listId, itemId=$itemId, metaItemId=$metaItemId, itemLayout=$itemLayout, groupId=$groupId, " +
            "groupType=$groupType, sourceProduct=$sourceProduct, bonusesAccumulate=$bonusesAccumulate, " +
            "bonusesBadgeImage=$bonusesBadgeImage, recTitle=$recTitle, disable=$disable, button=$button, " +
            "isCustomCombo=$isCustomCombo)"

    /**
     * Being empty, the companion object only gives extension functions a place to be declared as
     * MenuItem2 members.
     */
    companion object
}
