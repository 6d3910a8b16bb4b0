package app.onboarding.component

import coroutine.MutableLocationLiveData

/**
 * Equality and hashCode of Args delegate entirely to featuresState.
 */
data class Args(
    val featuresState: MutableLocationLiveData
)
