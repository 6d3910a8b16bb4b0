package app.analytics3

import analytics2.AnalyticsTracker

class CompositeTracker(private vararg val delegates: AnalyticsTracker) : AnalyticsTracker {

    /**
     * Maps are merged left to right, so on a duplicate key the later delegate wins; with no
     * delegates, reduce throws.
     */
    override val attributes: Map<String, Any>
        get() = delegates.map { it.attributes }.reduce { acc, map -> acc + map }

    override fun setEnvironments(vararg environments: Pair<String, Any>) {
        delegates.forEach { it.setEnvironments(*environments) }
    }

    override fun trackEvent(eventName: String, vararg params: Pair<String, Any?>) {
        delegates.forEach { it.trackEvent(eventName, *params) }
    }
}
