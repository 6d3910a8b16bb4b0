/*
 * Forwards every tracking call to each delegate in constructor order; getEnvironments merges their
 * maps, with later delegates overriding equal keys, and needs at least one delegate for reduce.
 */
package app.analytics3

import analytics2.AnalyticsTracker

class CompositeTracker(private vararg val delegates: AnalyticsTracker) : AnalyticsTracker {

    override fun getEnvironments(): Map<String, Any?> =
        delegates.map { it.getEnvironments() }.reduce { acc, map -> acc + map }

    override fun setEnvironments(vararg environments: Pair<String, Any?>) {
        delegates.forEach { it.setEnvironments(*environments) }
    }

    override fun track(eventName: String, vararg params: Pair<String, Any?>) {
        delegates.forEach { it.track(eventName, *params) }
    }
}
