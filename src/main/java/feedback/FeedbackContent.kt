package feedback

/**
 * What the expandable feedback bubble shows: the icon at [iconUrl] (none while null) and the
 * [message] under it.
 */
data class FeedbackContent(
    val iconUrl: String?,
    val message: String,
)
