package app.bonuses2

import app.bonuses3.BonusItem
import app.bonuses3.BonusDiscount
import app.bonuses3.BonusesScreenState
import app.bonuses3.DiscountsBlock
import app.bonuses3.InvitePromoCodeBlock
import app.bonuses3.PromoCodeBlock
import app.bonuses3.TitleDescriptionBlock
import app.bonuses3.TitleState
import app.rewards.User
import com.bumptech.glide.d_2
import java.text.SimpleDateFormat

class BonusesStateUpdater(
    private val source: User
) : (BonusesScreenState) -> BonusesScreenState {
    /**
     * The structure is rebuilt from the User alone and the previous structure is dropped. The
     * title block always comes first, then one block per structure item in source order.
     */
    override fun invoke(currentState: BonusesScreenState): BonusesScreenState {
        val bonuses = source.bonuses

        // Преобразуем структуру бонусов в обработанный список блоков
        val processedStructure = mutableListOf<BonusItem>(
            TitleState(
                title = bonuses.bonusesTitle,
                balance = bonuses.bonusesIcon,
                bonusAmount = source.bonusesAmount
            )
        )
        processedStructure.addAll(
            bonuses.structure.map { structureItem ->
                when (structureItem.type) {
                    "discounts" -> {
                        // A new formatter is made on each call because SimpleDateFormat is not
                        // thread-safe. It uses the default locale and time zone.
                        val formatter = SimpleDateFormat("dd.MM.yyyy")
                        val bonusDiscounts =
                            runCatching {
                                source.discounts.map { discount ->
                                    BonusDiscount(
                                        expiresOn = discount.expiresOn?.let { formatter.format(it) },
                                        amount = discount.amount
                                    )
                                }
                            }.getOrNull()?.let { d_2.R1(it) }
                                ?: d_2.B1<BonusDiscount>()
                        DiscountsBlock(bonusDiscounts)
                    }

                    "invite" -> {
                        val url = "promo.example/" + source.referral
                        InvitePromoCodeBlock(
                            title = structureItem.title,
                            description = structureItem.description,
                            buttonText = structureItem.buttonText,
                            userPromoUrl = url,
                            promoCode = source.referral
                        )
                    }

                    "input_promocode" -> {
                        PromoCodeBlock(
                            title = structureItem.title,
                            promoPlaceholderText = structureItem.description,
                            buttonText = structureItem.buttonText
                        )
                    }

                    else -> {
                        TitleDescriptionBlock(
                            title = structureItem.title,
                            description = structureItem.description
                        )
                    }
                }
            }
        )


        // Возвращаем обновленное состояние
        return currentState.copy(structure = d_2.R1(processedStructure))
    }
}
