/*
 * Deletes the account through the repository and, only when that succeeds, resets features and
 * clears the cached profile.
 */
package app.storage

import app.rewards.DeletionReason
import kotlin.coroutines.cancellation.CancellationException

import app.storage.ProfileDataInteractor as ProfileDataInteractorImpl

suspend fun ProfileDataInteractorImpl.checkAndClearCoroutine(reason: DeletionReason): Boolean {
    return try {

        val result = profileRepository.deleteAccount(reason = reason)
        if (result) {
            this.initFeatures()
            this.profileState.value = null
        }
        result
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
