package app.profiledata

import app.api.marker.SerializableMarker

/**
 * The promo-code input screen's component (app.addresses.LazyProvider kind 21, ViewModelFactory
 * kind 13): the profile-data feature its view model reads the user's profile through.
 */
class ProfileRepository(@JvmField val provider: SerializableMarker)
