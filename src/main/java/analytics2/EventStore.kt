package analytics2

object EventStore {

    // Also the lock for eventAliases; PushIntentHandler registers the add_to_cart/purchase alias.
    internal val eventsByUser = mutableMapOf<String, MutableMap<String, MutableMap<String, Any?>>>()
    internal val eventAliases = mutableMapOf<String, MutableMap<String, String>>()

    @JvmStatic
    fun AnalyticsTracker.addEventParams(eventName: String, vararg params: Pair<String, Any?>) {
        synchronized(eventsByUser) {
            // Keyed by the tracker's toString(), so trackers with equal strings share stored
            // params; putAll replaces earlier values for repeated keys.
            eventsByUser.getOrPut(this.toString()) { mutableMapOf() }
                .getOrPut(eventName) { mutableMapOf() }
                .putAll(params.toMap())
        }
    }

    // Sends the event with its stored params plus the given ones, then drops the stored params
    // unless the event has an alias entry.
    @JvmStatic
    fun AnalyticsTracker.flushEvent(eventName: String, vararg params: Pair<String, Any?>) = synchronized(eventsByUser) {
        // Stored params go before the given ones.
        val allParams = eventsByUser[this.toString()]?.get(eventName)?.toList() ?: emptyList()
        val paramsToBatch = params.asList()
        this.track(eventName, *(allParams + paramsToBatch).toTypedArray())
        if (!eventAliases[this.toString()].orEmpty().containsKey(eventName)) {
            eventsByUser[this.toString()]?.remove(eventName)
        }
        eventAliases[this.toString()]?.values?.filter { it == eventName }?.forEach { alias ->
            eventsByUser[this.toString()]?.remove(alias)
            eventAliases[this.toString()]?.remove(eventName)
        }
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    @JvmStatic
    fun AnalyticsTracker.getEvent(eventName: String): MutableMap<String, Any?>? = synchronized(eventsByUser) {
        eventsByUser[this.toString()]?.get(eventName)
    }

    @JvmStatic
    fun AnalyticsTracker.removeEvent(eventName: String) {
        synchronized(eventsByUser) {
            eventsByUser[this.toString()]?.remove(eventName)
        }
    }

    // Sends the event with the given params at once, leaving the stored params alone.
    @JvmStatic
    fun logEvent(analytics: AnalyticsTracker, eventName: String, message: Array<out Pair<String, Any?>>) {
        analytics.track(eventName, *message)
    }

    /**
     * True once first_purchase was added, even with no params, until it is flushed or removed.
     */
    @JvmStatic
    fun AnalyticsTracker.hasFirstPurchase() = synchronized(eventsByUser) {
        eventsByUser[this.toString()]?.containsKey("first_purchase") ?: false
    }

    /** [flushEvent] of [tracker], for callers that pass the tracker first. */
    @JvmStatic
    @JvmName("flushEventOf")
    fun flushEvent(tracker: AnalyticsTracker, eventName: String, vararg params: Pair<String, Any?>) =
        tracker.flushEvent(eventName, *params)

    /** [getEvent] of [tracker], for callers that pass the tracker first. */
    @JvmStatic
    @JvmName("getEventOf")
    fun getEvent(tracker: AnalyticsTracker, eventName: String): MutableMap<String, Any?>? =
        tracker.getEvent(eventName)

    /** [addEventParams] of [tracker], for callers that pass the tracker first. */
    @JvmStatic
    @JvmName("addEventParamsOf")
    fun addEventParams(tracker: AnalyticsTracker, event: String, vararg params: Pair<String, Any?>) =
        tracker.addEventParams(event, *params)
}
