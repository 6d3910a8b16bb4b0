/*
 * Builds the bonuses screen's block list from a User snapshot. BonusesStateUpdater is a
 * state-to-state function that discards the current structure. It puts a title block first, then
 * turns each entry of the user's bonus structure into a block, chosen by the entry's type string.
 * It returns a copy of the incoming state with only the structure replaced, so bottomSheet and any
 * other fields are kept.
 */
package app.bonuses2

import app.bonuses3.BonusItem
import app.bonuses3.BonusesScreenDiscount
import app.bonuses3.BonusesScreenState
import app.bonuses3.DiscountsBlock
import app.bonuses3.InviteChangePromoCodeBlock
import app.bonuses3.PromoCodeBlock
import app.bonuses3.TitleDescriptionBlock
import app.bonuses3.TitleState
import app.rewards.User
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.text.SimpleDateFormat

internal class BonusesStateUpdater(
    private val source: User
) : (BonusesScreenState) -> BonusesScreenState {
    override fun invoke(currentState: BonusesScreenState): BonusesScreenState {
        val bonuses = source.bonuses

        // Преобразуем структуру бонусов в обработанный список блоков
        val processedStructure = mutableListOf<BonusItem>(
            TitleState(
                title = bonuses.bonusesTitle,
                icon = bonuses.bonusesIcon,
                bonusAmount = source.bonusesAmount
            )
        )
        // Order is preserved: result element N+1 comes from structure entry N, because map keeps
        // order. Unknown types are not dropped; they become a plain title and description block.
        processedStructure.addAll(
            bonuses.structure.map { structureItem ->
                when (structureItem.type) {
                    "discounts" -> {
                        // A fresh formatter is made for each discounts block, so no
                        // SimpleDateFormat instance is shared between calls. Day and month are
                        // zero-padded to two digits, and the year has four digits.
                        val formatter = SimpleDateFormat("dd.MM.yyyy")
                        val bonusDiscounts =
                            runCatching {
                                source.discounts.map { discount ->
                                    BonusesScreenDiscount(
                                        date = discount.expiresOn?.let { formatter.format(it) },
                                        amount = discount.amount
                                    )
                                }
                            }.getOrNull()?.toImmutableList()
                                ?: persistentListOf<BonusesScreenDiscount>()
                        DiscountsBlock(bonusDiscounts)
                    }

                    "invite" -> {
                        // The share URL is the fixed prefix followed by the referral value as is.
                        // The same referral is also exposed as the copyable promo code.
                        val url = "promo.example/" + source.referral
                        InviteChangePromoCodeBlock(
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
                            description = structureItem.description,
                            buttonText = structureItem.buttonText
                        )
                    }

                    else -> {
                        // This covers every type except the three above, misspellings included;
                        // buttonText is not passed here.
                        TitleDescriptionBlock(
                            title = structureItem.title,
                            description = structureItem.description
                        )
                    }
                }
            }
        )


        // Возвращаем обновленное состояние
        return currentState.copy(structure = processedStructure.toImmutableList())
    }
}
