/*
 * Gathers a user's profile, counters, discounts, bonuses and social links; name, avatar and
 * createdAt may be null.
 */
package app.rewards

import java.util.Date

data class User(
    val id: String,
    val name: String?,
    val phone: String,
    val avatar: String?,
    val referral: String,
    val bonusesAmount: Int,
    val addressesQuantity: Int,
    val ordersCount: Int,
    val discounts: List<Discount>,
    val messagesUnreadCount: Int,
    val createdAt: Date?,
    val bonuses: Bonuses,
    val socialMedia: List<SocialMedia>,
)
