// Stand-in for the push SDK's database manager (cloud.galvenor.*, which the app imports as
// storage.DatabaseManager); the SDK itself is not served by any registry.
package storage

import app.core.AppServices
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase

/**
 * The SDK's access to its database "galvenor_db", which AppInitializer kind 1 builds and keeps in
 * [AppServices.galvenorDatabase]; callers lock on this object around their writes.
 */
object DatabaseManager {

    /** The SDK's database; throws while it is not built. */
    @JvmStatic
    val galvenorDb: GalvenorDatabase
        get() = checkNotNull(AppServices.galvenorDatabase) { "galvenor_db is not built" }

    /** The stored configuration, or null when none is stored. */
    @JvmStatic
    fun getConfigurations(): Configuration? = galvenorDb.q().load()
}
