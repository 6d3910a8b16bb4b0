package remote

import features.Feature

/** The profile remote feature (profile.ProfileRepository is the implementation). */
interface RemoteApi : Feature
