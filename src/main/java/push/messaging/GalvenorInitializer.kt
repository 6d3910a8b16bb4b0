/*
 * Looks up the PushReceiver feature from FeatureRegistry when constructed and fails if it is
 * absent. Property initializers run before init, so the SDK is initialized only after that lookup
 * succeeds.
 */
package push.messaging

import android.content.Context
import javax.inject.Provider
import features.FeatureRegistry
import initializers.AppInitializer
import pushapi.PushReceiver
import sdk.SdkInitializer

class GalvenorInitializer(context: Context) : AppInitializer {

    val pushFeature: PushReceiver =
        (FeatureRegistry.features[PushReceiver::class.java] as Provider?)?.get() as? PushReceiver
            ?: throw IllegalStateException("${PushReceiver::class.simpleName} feature not found")

    init {
        SdkInitializer.initialize(context)
    }
}
