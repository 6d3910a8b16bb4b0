/*
 * Holds the icon, title and list of structure items for a bonuses block; all three are optional,
 * default to null and are read and written by BonusesDtoSerializer.
 */
package profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BonusesDtoSerializer::class)
internal data class BonusesDto(
    /**
     * Иконка бонуса
     */
    @SerialName("bonuses_icon") val bonusesIcon: String? = null,
    /**
     * Заголовок бонуса
     */
    @SerialName("bonuses_title") val bonusesTitle: String? = null,
    /**
     * Структура блока бонусов
     */
    @SerialName("structure") val structure: List<BonusesStructureItemDto>? = null
)
