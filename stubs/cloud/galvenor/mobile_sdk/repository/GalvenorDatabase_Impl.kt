// Stand-in for the push SDK's Room-generated database class
// (cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl); the SDK is not served by any registry.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.schema.DatabaseSchemaDelegate

/**
 * The class Room instantiates for [GalvenorDatabase], in the form Room 2.6.1's processor generates.
 * Its open callback is the app's merged delegate, kind 2, which creates and checks the
 * configuration and events tables.
 */
public class GalvenorDatabase_Impl : GalvenorDatabase() {

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseSchemaDelegate(this, 1, 2),
            "00fd6e8c1e516a697ab698be896615e9")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "galvenor_configuration_table", "galvenor_events_table")
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `galvenor_configuration_table`")
            _db.execSQL("DELETE FROM `galvenor_events_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * The open callback is DatabaseSchemaDelegate, a class of its own rather than an inner class, so
     * the connection, the callbacks and the invalidation tracker's start are reached through these.
     */
    public var db: SupportSQLiteDatabase?
        get() = mDatabase
        set(value) {
            mDatabase = value
        }

    public val callbacks: List<Callback>?
        get() = mCallbacks

    public fun internalInitRoom(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }
}
