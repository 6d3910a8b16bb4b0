/*
 * Claims the welcome bonus through the concrete repository and reports the outcome as an
 * input_promocode event with view welcome to two analytics trackers. A claim returns true with the
 * bonus amount, while any exception returns false to 0 and logs a reason.
 */
package app.bonuses

import analytics2.AnalyticsHelper
import registration.WelcomeBonusesRepository
import registration.WelcomeBonusesRepositoryImpl

class WelcomeBonusInteractor(
    welcomeBonusesRepository: WelcomeBonusesRepositoryImpl,
) : WelcomeBonusUseCase {

    /**
     * The constructor takes the concrete type but stores the interface, so claimWelcomeBonus casts
     * back to reach applyWelcomeBonus.
     */
    private val welcomeBonusesRepository: WelcomeBonusesRepository = welcomeBonusesRepository

    override suspend fun claimWelcomeBonus(): Pair<Boolean, Int?> = try {
        val bonusAmount = (welcomeBonusesRepository as WelcomeBonusesRepositoryImpl).applyWelcomeBonus()
        // This runs only after applyWelcomeBonus returns, so a thrown exception never logs a right
        // event.
        logWelcomeResult(reason = null)
        true to bonusAmount
    } catch (e: Exception) {
        // If the exception message is null, the exception class name is logged as the reason instead.
        logWelcomeResult(reason = e.message ?: e.javaClass.name)
        false to 0
    }

    private fun logWelcomeResult(reason: String?) {
        val analyticsResult = mutableListOf<Pair<String, String>>()
        val type = if (reason == null) "right" else "wrong"
        analyticsResult.add("type" to type)
        analyticsResult.add("view" to "welcome")
        if (reason != null) {
            analyticsResult.add("reason" to reason)
        }
        // The screen value matches the promo code events, so the two flows differ only by view.
        analyticsResult.add("screen" to "promocode")
        val arrayResult = analyticsResult.toTypedArray()

        listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track(
                event = "input_promocode",
                params = *arrayResult,
            )
        }
    }

}
