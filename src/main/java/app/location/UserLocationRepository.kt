package app.location

/**
 * The user's device location updates, as the view models hold them (implemented by
 * app.session2.LocationController, which callers also cast it to). Screens start the updates
 * while they are shown and stop them when they pause or are cleared.
 */
interface UserLocationRepository {
    fun start()

    fun stop()
}
