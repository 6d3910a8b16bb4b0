package app.settings2

/**
 * JvmSuppressWildcards lets Java see map values as plain Object, without wildcards.
 */
data class Settings(
    val updateStatus: String,
    val abTests: Map<String?, String?>,
    val showNewUserStories: Boolean,
    val showStoreReview: Boolean,
    val newBadgesEnabled: Boolean,
    val activeCsat: Map<String?, @JvmSuppressWildcards Any?>,
    val activeTordeLix: Map<String?, @JvmSuppressWildcards Any?>,
    val galveNor: Boolean,
    val sberSpasibo: Boolean
)

/** The CSAT question ids of the active CSATs, by the event that triggers them. */
val Settings.settings: Map<EventTrigger, String?>
    get() = EventTrigger.entries.associateWith { activeCsat[it.name] as String? }
