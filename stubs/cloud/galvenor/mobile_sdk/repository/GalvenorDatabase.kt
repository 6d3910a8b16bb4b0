// Stand-in for the push SDK's Room database (cloud.galvenor.mobile_sdk.repository.GalvenorDatabase);
// the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * The SDK's queue database, file "galvenor_db": its stored configuration and the events waiting to
 * be sent (galvenor_configuration_table and galvenor_events_table, created by the app's merged
 * open-helper delegate). Room builds it through [GalvenorDatabase_Impl].
 */
abstract class GalvenorDatabase : RoomDatabase() {

    private val configurationDao by lazy { ConfigurationDao(this) }

    private val eventDao by lazy { EventDao(this) }

    /** The configuration DAO (the SDK's R8 name). */
    fun q(): ConfigurationDao = configurationDao

    /** The events DAO (the SDK's R8 name). */
    fun r(): EventDao = eventDao

    companion object {
        /**
         * The migrations the builder is given. The stand-in's schema is at its first version, so
         * there are none.
         */
        @JvmField
        val migrations: Array<Migration> = emptyArray()
    }
}
