package menu

/**
 * The menu screen shows [count] (the number its view reports, e.g. of added dishes).
 */
class ShowCountEvent(
    @JvmField
    val count: Int,
) : MenuScreenEvent("ShowCount")
