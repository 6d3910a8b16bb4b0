/*
 * Sends one key/value profile change to the repository and caches the returned profile; any
 * exception yields null and leaves the cache unchanged.
 */
package app.storage

import app.rewards.User as User2

import app.storage.ProfileDataInteractor as ProfileDataInteractorImpl

suspend fun ProfileDataInteractorImpl.loadAndStoreCoroutine(key: String, value: String): User2? {
    return try {

        val updatedProfile = profileRepository.updateProfile(key, value)
        this.profileState.value = updatedProfile
        updatedProfile
    } catch (e: Exception) {
        null
    }
}
