package menu

/**
 * The menu screen closes; with a [link], the page at it opens next.
 */
class CloseEvent(
    @JvmField
    val link: String?,
) : MenuScreenEvent("Close")
