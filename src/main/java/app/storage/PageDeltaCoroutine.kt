/*
 * Applies a promo code, caches the refreshed profile and returns null with the bonus gain; on any
 * exception it returns the exception message and 0.
 */
package app.storage

import com.google.android.gms.internal.measurement.m4_2

suspend fun ProfileDataInteractorImpl.pageDeltaCoroutine(key: String): Pair<String?, Int> {
    return try {
        if (profileState.value == null) {
            this.loadProfile()
        }

        val previousBonus = m4_2.G0(this.profileState, TordeLixQuestion(null))?.bonusesAmount ?: 0

        val refreshedProfile = this.profileRepository.applyPromocode(key)
        this.profileState.value = refreshedProfile

        val currentBonus = m4_2.G0(this.profileState, RawItemStyle(null))?.bonusesAmount ?: 0
        val delta = currentBonus - previousBonus

        // For example, 120 bonuses before and 150 after give 30, and a fall is reported as 0.
        null to maxOf(delta, 0)
    } catch (e: Exception) {
        e.message to 0
    }
}
