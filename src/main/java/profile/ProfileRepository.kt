package profile

import app.api.marker.SerializableMarker
import remote.RemoteApi

/**
 * The profile remote feature's component (unnamed.DependencyFactory index 27), built over the
 * registered profile-data feature.
 */
class ProfileRepository(
    @JvmField val profileDataApi: SerializableMarker,
) : RemoteApi
