package app.storage

import app.rewards.DeletionReason

suspend fun ProfileDataInteractorImpl.loadListCoroutine(): List<DeletionReason>? {
    return try {

        val result = profileRepository.getDeletionReasons()
        result
    } catch (e: Exception) {
        // Null means failure, which is distinct from an empty reasons list.
        null
    }
}
