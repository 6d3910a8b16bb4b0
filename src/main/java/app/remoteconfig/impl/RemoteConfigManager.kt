package app.remoteconfig.impl

import android.content.Context
import app.remoteconfig.ConfigRepository
import app.resources.ResourceSource
import scope.CoroutineDispatchers

/**
 * The remote-config feature's manager (app.config.ServiceFactory kind 2), built over the app
 * context, the dispatchers, the resource source and the A/B-testing switches; no caller reads
 * anything from it yet.
 */
class RemoteConfigManager(
    val context: Context,
    val dispatchers: CoroutineDispatchers,
    val source: ResourceSource,
    val abTesting: ConfigRepository,
)
