package app.navbar

/**
 * Stores the screen chosen in the main navigation bar.
 */
interface MainScreenStateUpdater {
    suspend fun updateState(screen: NavigationBarScreen)
}
