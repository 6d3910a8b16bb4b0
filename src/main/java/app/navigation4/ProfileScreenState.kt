/*
 * Holds the profile screen's state as read-only values: user details, counts, bonus and discount
 * flags, the selected payment card, and lists of discounts, banners and social links.
 */
package app.navigation4

import payment.card.CardOption
import kotlinx.collections.immutable.ImmutableList as ItemList

data class ProfileScreenState(
    val username: String?,
    val phoneNumber: String,
    val avatarUrl: String?,
    val showBonuses: Boolean,
    val bonusAmount: String,
    val ordersCount: Int,
    val selectablePayment: CardOption?,
    val addressesCount: Int,
    val showDiscounts: Boolean,
    val showDiscountsMoreButton: Boolean,
    val discountsToShow: ItemList<*>,
    val isLoading: Boolean,
    val marketingBanners: ItemList<*>,
    val socialMedia: ItemList<*>
)
