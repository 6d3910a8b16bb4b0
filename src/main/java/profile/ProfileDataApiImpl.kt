package profile

import app.api.marker.SerializableMarker
import app.profile.ProfileFeature
import javax.inject.Provider
import profile.domain.ProfileDataInteractor

/**
 * Component of the profile-data feature (registered under SerializableMarker, and as the profile
 * feature under ProfileFeature): hands out the profile data interactor and the article source.
 * Each call reads its provider again, so scoping is up to the providers the graph passes in.
 */
class ProfileDataApiImpl(
    @JvmField val profileDataInteractorProvider: Provider<*>,
    @JvmField val articleProvider: Provider<*>,
) : SerializableMarker, ProfileFeature {

    fun getProfileDataInteractor(): ProfileDataInteractor =
        profileDataInteractorProvider.get() as ProfileDataInteractor

    override val api: ProfileDataInteractor
        get() = getProfileDataInteractor()
}
