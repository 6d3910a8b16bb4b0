package banner

import loyalty.PayWithBonuses

/**
 * Paying with bonuses: turns it on or off, or reads the current state.
 */
interface BonusSource {
    suspend fun accumulateBonuses(isUsePoints: Boolean): PayWithBonuses

    suspend fun accumulateAllBonuses(): PayWithBonuses
}
