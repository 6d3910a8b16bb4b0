/*
 * Wraps a state flow of a nullable string-keyed feature-toggle map.
 */
package app.onboarding.component

import app.features.SimpleFeatureToggle
import kotlinx.coroutines.flow.MutableStateFlow

data class Args(
    val featuresState: MutableStateFlow<Map<String, SimpleFeatureToggle>?>
)
