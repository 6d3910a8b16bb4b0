/*
 * Returns the repository's deletion reasons, or null when the call throws, so a failure differs
 * from an empty list.
 */
package app.storage

import app.rewards.DeletionReason

import app.storage.ProfileDataInteractor as ProfileDataInteractorImpl

suspend fun ProfileDataInteractorImpl.loadListCoroutine(): List<DeletionReason>? {
    return try {

        val result = profileRepository.getDeletionReasons()
        result
    } catch (e: Exception) {
        null
    }
}
