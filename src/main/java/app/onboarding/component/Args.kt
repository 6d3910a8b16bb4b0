package app.onboarding.component

import app.features.SimpleFeatureToggle
import kotlinx.coroutines.flow.MutableStateFlow as MutableLocationLiveData

/**
 * Equality and hashCode of Args delegate entirely to featuresState.
 */
data class Args(
    val featuresState: MutableLocationLiveData<Map<String, SimpleFeatureToggle>?>
)
