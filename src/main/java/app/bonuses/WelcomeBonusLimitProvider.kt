/*
 * Supplies the welcome bonus limit as a BonusLimit by casting the stored repository back to the
 * concrete type it was built with and calling loadBonusLimit.
 */
package app.bonuses

import registration.WelcomeBonusesRepository
import registration.WelcomeBonusesRepositoryImpl

class WelcomeBonusLimitProvider(
    welcomeBonusesRepository: WelcomeBonusesRepositoryImpl,
) : BonusLimit {

    /**
     * Kept as the interface type, so loadBonusAmount must cast it back before use.
     */
    private val welcomeBonusesRepository: WelcomeBonusesRepository = welcomeBonusesRepository

    // Falls back to 100 when the limit cannot be loaded
    override suspend fun loadBonusAmount(): Int = try {
        (welcomeBonusesRepository as WelcomeBonusesRepositoryImpl).loadBonusLimit()
    } catch (e: Exception) {
        100
    }

}
