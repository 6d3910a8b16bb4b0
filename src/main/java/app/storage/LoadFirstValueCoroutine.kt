/*
 * Fetches and caches the profile; any exception yields null and leaves the cached value as it was.
 */
package app.storage

import app.rewards.User as User2

import app.storage.ProfileDataInteractor as ProfileDataInteractorImpl

suspend fun ProfileDataInteractorImpl.loadFirstValueCoroutine(): User2? {
    return try {

        val profile = profileRepository.getProfile()
        this.profileState.value = profile
        profile
    } catch (e: Exception) {
        null
    }
}
