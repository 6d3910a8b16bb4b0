package app.discovery

/**
 * Loads the super groups around the given delivery point (implemented by
 * app.payment.spasibo.BonusProcessor); null when there is nothing to load.
 */
interface SuperGroupsSource {
    suspend fun fetchSuperGroups(latitude: Double?, longitude: Double?): SuperGroups?
}
