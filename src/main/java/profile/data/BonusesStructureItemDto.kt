/*
 * Holds one bonus structure entry decoded with kotlinx.serialization.
 */
package profile.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
internal data class BonusesStructureItemDto (
    /**
     * Текст на кнопке
     */
    val buttonText: String? = null,
    /**
     * Описание
     */
    val description: String? = null,
    /**
     * Заголовок
     */
    val title: String? = null,
    val type: String? = null,
)
