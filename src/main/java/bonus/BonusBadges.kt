package bonus

import feedback.ui.model.BadgeUiProxy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ui.theme.CoralPop
import androidx.compose.ui.graphics.toArgb

/**
 * The dish's badges, led by a "+N" bonuses badge when the item accumulates bonuses and has no
 * badge image of its own to show them with.
 */
fun withBonusBadge(badges: List<BadgeUiProxy>, bonusesAccumulate: Int?, bonusesBadgeImage: String?): ImmutableList<BadgeUiProxy> {
    if (bonusesAccumulate == null || bonusesAccumulate <= 0 || bonusesBadgeImage != null) {
        return badges.toImmutableList()
    }
    val bonusBadge = BadgeUiProxy(true, "+$bonusesAccumulate", CoralPop.toArgb(), null)
    return (listOf(bonusBadge) + badges).toImmutableList()
}
