package wv

import app.api.marker.ProfileDependencies
import app.storage.ProfileDataInteractor
import javax.inject.Provider

/**
 * The profile feature's component: the interactor holding the signed-in user's profile.
 */
class ProfileComponentImpl(
    private val profileDataInteractorProvider: Provider<*>,
) : ProfileDependencies {

    fun profileDataInteractor(): ProfileDataInteractor = profileDataInteractorProvider.get() as ProfileDataInteractor
}
