/*
 * Turns a parameter map into renamed pairs and holds three analytics trackers built when the
 * object is first used. Each tracker field looks up the LaunchComponentFactory provider in
 * FeatureRegistry, casts it to StartupComponents and calls a different builder on it.
 */
package analytics2

import features.FeatureRegistry
import app.startup.StartupComponents

object AnalyticsHelper {
    // Keeps the entries whose key contains one of the names, keyed by that name or by its replacement from changeName.
    @JvmStatic
    fun Map<String, Any?>.renameMatchingEntries(
        changeName: List<Pair<String, String?>>,
        vararg names: String,
    ): Array<Pair<String, Any?>> {
        val results: MutableList<Pair<String, Any?>> = mutableListOf()
        for (entry in this) {
            // The first name in order that the key contains wins, so key "user_id" with names
            // ("id", "user") matches "id"; keys matching none are dropped.
            val arg = names.find { arg -> entry.key.contains(arg) } ?: continue
            // A name with no pair, or a null replacement, stays as it is.
            val fn = changeName.find { it.first == arg }?.second ?: arg
            results.add(fn to entry.value)
        }
        return results.toTypedArray()
    }

    @JvmField
    var primaryAuth: AnalyticsTracker = run {
        val b = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory ?: error("${LaunchComponentFactory::class.simpleName} feature not found")
        (b as StartupComponents).buildLaunchController()
    }

    @JvmField
    var secondaryAuth: AnalyticsTracker = run {
        val b = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory ?: error("${LaunchComponentFactory::class.simpleName} feature not found")
        (b as StartupComponents).buildAuthComponent()
    }

    @JvmField
    var tertiaryAuth: AnalyticsTracker = run {
        val b = FeatureRegistry.providers[LaunchComponentFactory::class.java]?.get() as? LaunchComponentFactory ?: error("${LaunchComponentFactory::class.simpleName} feature not found")
        (b as StartupComponents).buildRemoteLaunchController()
    }
}
