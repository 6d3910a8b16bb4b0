package app.profile

import features.Feature
import profile.domain.ProfileDataInteractor

/** The profile feature, looked up in features.FeatureRegistry; its api loads and holds the profile. */
interface ProfileFeature : Feature {
    val api: ProfileDataInteractor
}
