package profile.data

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The declaration order fixes the element indices that UserDtoSerializer uses, with id at 0 and
 * social_media at 12. The first ten properties have no default, so the serializer requires their
 * keys in input. The last three default to null and may be absent.
 */
@Serializable(with = UserDtoSerializer::class)
internal data class UserDto(
    /**
     * ИД пользователя
     */
    @SerialName("id") val id: String,
    /**
     * Имя пользователя, если есть
     */
    @SerialName("display_name") val displayName: String?,
    /**
     * Номер телефона пользователя
     */
    @SerialName("phone") val phone: String?,
    /**
     * URL аватарки пользователя
     */
    @SerialName("avatar") val avatar: String?,
    /**
     * Реферальный код пользователя
     */
    @SerialName("referral") val referral: String?,
    /**
     * Количество бонусов
     */
    @SerialName("bonus_amount") val bonusAmount: Int?,
    /**
     * Количество адресов
     */
    @SerialName("addresses_quantity") val addressesQuantity: Int?,
    /**
     * Количество заказов
     */
    @SerialName("orders_count") val ordersCount: Int?,
    /**
     * Данные о скидке
     */
    @SerialName("discounts") val discounts: List<DiscountDto>?,
    /**
     * Количество непрочитанных сообщений
     */
    @SerialName("messages_unread_count") val messagesUnreadCount: Int?,

    /**
     * Дата создания пользователя
     */
    @SerialName("created_at") @Contextual val createdAt: Date? = null,
    /**
     * Данные о бонусах
     */
    @SerialName("bonuses") val bonuses: BonusesDto? = null,
    /**
     * Данные о соцсетях
     */
    @SerialName("social_media") val socialMedia: List<SocialMediaDto>? = null
)
