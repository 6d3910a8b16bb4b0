package app.profile4

import app.navigation4.ProfileScreenState
import app.rewards.User
import kotlinx.collections.immutable.toImmutableList

/**
 * Fills the profile screen from a loaded User; the selected payment, the banners and the
 * bonuses/more-button flags are left as they are.
 */
class ProfileUserStateUpdater(
    private val user: User
) : (ProfileScreenState) -> ProfileScreenState {
    override fun invoke(state: ProfileScreenState): ProfileScreenState =
        state.copy(
            username = user.name,
            phoneNumber = user.phone,
            avatarUrl = user.avatar,
            bonusAmount = user.bonusesAmount.toString(),
            ordersCount = user.ordersCount,
            addressesCount = user.addressesQuantity,
            showDiscounts = user.discounts.isNotEmpty(),
            discountsToShow = user.discounts.toImmutableList(),
            isLoading = false,
            socialMedia = user.socialMedia.toImmutableList()
        )
}
