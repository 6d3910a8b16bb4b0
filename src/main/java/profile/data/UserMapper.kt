package profile.data

import app.rewards.Bonuses
import app.rewards.BonusesStructureItem
import app.rewards.Discount
import app.rewards.SocialMedia
import app.rewards.User

/**
 * Turns the server's user into the app's: missing counts become 0, missing texts empty, missing
 * lists empty.
 */
internal object UserMapper {
    fun toUser(dto: UserDto): User = User(
        id = dto.id,
        name = dto.displayName,
        phone = dto.phone.orEmpty(),
        avatar = dto.avatar,
        referral = dto.referral.orEmpty(),
        bonusesAmount = dto.bonusAmount ?: 0,
        addressesQuantity = dto.addressesQuantity ?: 0,
        ordersCount = dto.ordersCount ?: 0,
        discounts = dto.discounts.orEmpty().map { Discount(it.id, it.amount, it.expiresOn) },
        messagesUnreadCount = dto.messagesUnreadCount ?: 0,
        createdAt = dto.createdAt,
        bonuses = Bonuses(
            bonusesIcon = dto.bonuses?.bonusesIcon.orEmpty(),
            bonusesTitle = dto.bonuses?.bonusesTitle.orEmpty(),
            structure = dto.bonuses?.structure.orEmpty().map {
                BonusesStructureItem(
                    buttonText = it.buttonText.orEmpty(),
                    description = it.description.orEmpty(),
                    title = it.title.orEmpty(),
                    type = it.type.orEmpty(),
                )
            },
        ),
        socialMedia = dto.socialMedia.orEmpty().map {
            SocialMedia(it.iconUrl.orEmpty(), it.link.orEmpty(), it.analyticsName.orEmpty())
        },
    )
}
