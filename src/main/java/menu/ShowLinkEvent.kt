package menu

/**
 * The menu screen opens the page at [url] titled [title].
 */
class ShowLinkEvent(
    @JvmField
    val title: String,
    @JvmField
    val url: String,
) : MenuScreenEvent("ShowLink")
