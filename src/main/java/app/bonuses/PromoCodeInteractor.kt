/*
 * Validates a promo code on the profile layer's IO dispatcher and reports the outcome to two
 * analytics trackers. applyPromoCode reaches validation through the concrete storage interactor,
 * turns the returned pair into a success flag plus bonus amount, and has logPromoResult send one
 * input_promocode event to each tracker with view first.
 */
package app.bonuses

import analytics2.AnalyticsHelper
import profile.domain.ProfileDataInteractor
import app.storage.ProfileDataInteractor as ProfileDataInteractorImpl
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class PromoCodeInteractor(
    private val profileDataInteractor: ProfileDataInteractor,
) : PromoCodeUseCase {

    override suspend fun applyPromoCode(
        promoCode: String,
    ): Pair<Boolean, Int?> = try {
        // Both dispatchers and validatePromoCode are reached through this concrete type, so any
        // other ProfileDataInteractor implementation ends in the catch below.
        val profileDataInteractorImpl = profileDataInteractor as ProfileDataInteractorImpl
        // first: rejection reason (null when accepted), second: bonus amount
        val result = withContext(profileDataInteractorImpl.dispatchers.io) {
            profileDataInteractorImpl.validatePromoCode(promoCode)
        }
        val bonusAmount = result.second
        val reason = result.first
        logPromoResult(reason)
        // Success depends only on a null reason; the bonus amount is passed through unchanged,
        // even when the code is rejected.
        val isSuccess = reason == null
        isSuccess to bonusAmount
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still cancels instead of receiving a
        // failure result.
        if (e is CancellationException) throw e
        // Any other exception, a failed cast included, returns failure with bonus 0 and logs no
        // analytics event.
        false to 0
    }

    private fun logPromoResult(reason: String?) {
        val analyticsResult = mutableListOf<Pair<String, String>>()
        val type = if (reason == null) "right" else "wrong"
        analyticsResult.add("type" to type)
        analyticsResult.add("view" to "first")
        // An accepted code sends three params (type right, view first, screen promocode); a
        // rejected one adds reason as a fourth.
        if (reason != null) {
            analyticsResult.add("reason" to reason)
        }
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
