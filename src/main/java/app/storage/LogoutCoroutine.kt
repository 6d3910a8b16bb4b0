/*
 * Logs out through the repository; only on success it awaits the feature's logout request, then
 * resets features and clears the cached profile. Any exception returns false.
 */
package app.storage

import app.chat.ui.ChatLambdaSelector
import app.contracts.FeatureHolder

suspend fun ProfileDataInteractorImpl.logoutCoroutine(): Boolean {
    return try {

        val res = profileRepository.logOut()
        if (res) {
            FeatureHolder.feature.request("Client.Logout", ChatLambdaSelector.defaultArgs).await()
            this.initFeatures()
            this.profileState.value = null
        }
        res
    } catch (e: Exception) {
        false
    }
}
