package holder

import app.model5.ApiModel
import app.resources.ResourceSource
import app.settings2.FeatureApi

/**
 * The component that TypeSystemAdapter.createIndexedHolder builds for one view-model variant
 * ([index]) from the features registered in FeatureRegistry.
 */
class IndexedHolder(
    val api: ApiModel,
    val resourceSource: ResourceSource,
    val featureApi: FeatureApi,
    val index: Int,
)
