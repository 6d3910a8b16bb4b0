package schema

import android.content.Context
import app.api.marker.SerializableMarker
import app.model5.ApiModel
import app.typesystem.TypeSystemAdapter
import combo.CustomComboState
import session.SessionSource

/**
 * The chat feature component that TypeSystemAdapter.createFeatureHolder builds on a fresh
 * TypeSystemAdapter module from the features registered in FeatureRegistry.
 */
class ColorFilterFactory(
    val module: TypeSystemAdapter,
    val api: ApiModel,
    val sessionSource: SessionSource,
    val customComboState: CustomComboState,
    val serializableMarker: SerializableMarker,
    val context: Context,
)
