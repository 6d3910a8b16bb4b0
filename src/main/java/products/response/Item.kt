package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be absent from the payload.
 */
@Serializable
data class Item(
    /** Признак скидки. */
    @SerialName("discount")
    val discount: Boolean? = null,
    /** Скидочная цена. */
    @SerialName("price")
    val price: Int? = null,
    /** Полная цена. */
    @SerialName("full_price")
    val fullPrice: Int? = null,
    /** Идентификатор позиции. */
    @SerialName("item_id")
    val itemId: Int? = null,
    /** Идентификатор мета-позиции. */
    @SerialName("meta_item_id")
    val metaItemId: Int? = null,
    /**
     * Признак скрытой скидки.
     *
     * @see discount
     */
    @SerialName("silent_discount")
    val silentDiscount: Boolean? = null,
    /** Тип макета. */
    @SerialName("layout_type")
    val layoutType: String? = null,
    /** Идентификатор группы. */
    @SerialName("group_id")
    val groupId: Int? = null,
    /** Тип группы. */
    @SerialName("group_type")
    val groupType: String? = null,
    /** Исходный продукт. */
    @SerialName("source_product")
    val sourceProduct: String? = null,
    /**
     * Количество бонусов, доступное для начисления пользователю, который купит этот товар.
     */
    val bonusesAccumulate: Int? = null,
    /**
     * Url изображения бэйджа с бонусами.
     */
    val bonusesBadgeImage: String? = null,
    /**
     * Признак недоступности позиции.
     */
    val disable: Boolean? = null,
    /**
     * Текст бейджа с информацией о недоступности позиции.
     */
    val disableText: String? = null,
    /**
     * Кнопка.
     */
    val button: Button? = null,
    /* Признак комбо, которое может настраиваться пользователем */
    val isCustomCombo: Boolean? = null,
) {
    /**
     * Empty companion gives other code a place to attach extension members.
     */
    companion object
}
