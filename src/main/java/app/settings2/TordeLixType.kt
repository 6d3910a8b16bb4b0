package app.settings2

/**
 * Keys of [Settings.activeTordeLix]: a fake door's type as the server sends it.
 */
object TordeLixType {
    const val COLD_DISH = "cold_dishes"
}
