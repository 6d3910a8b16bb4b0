/*
 * Looks up the ServiceGraph feature in FeatureRegistry, casts it to ServiceGraphComponent and runs
 * its startup task as a DefaultStartupTask. If no provider is registered, or the feature is not a
 * ServiceGraph, it throws IllegalStateException.
 */
package app.navigation2

import features.Feature
import features.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import startup.StartupTask
import startupimpl.DefaultStartupTask
import unnamed.ServiceGraph
import unnamed.ServiceGraphComponent

suspend fun CoroutineScope.FeatureStartupCoroutine() {
    val provider = FeatureRegistry.features[ServiceGraph::class.java]
    val feature = provider?.get() as Feature?
    val serviceGraph = feature as? ServiceGraph
        ?: throw IllegalStateException("${ServiceGraph::class.simpleName} feature not found")
    val startupTask = (serviceGraph as ServiceGraphComponent).startupTask.get() as StartupTask
    (startupTask as DefaultStartupTask).run()
}
