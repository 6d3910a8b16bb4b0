/*
 * Implements the Room database for analytics events. Room calls createOpenHelper with its
 * configuration to build the SQLite open helper. Changes to the dark_stairs_events table are
 * tracked, and the schema delegate reaches the connection, callbacks and tracker start through the
 * public members at the end. The DAO is created lazily and reused, and clearAllTables empties the
 * one table and compacts the file.
 */
package ru.veldarex.core.analytics.impl

import darkstairs.DarkStairsEventDao
import java.util.Collections
import app.db.schema.DatabaseSchemaDelegate
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder as c_2
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import darkstairs.DarkStairsEventDao_Impl

public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Built on the first dao() call and kept; Kotlin's default lazy is synchronized, so concurrent
   * callers get one instance.
   */
  private val _dao: Lazy<DarkStairsEventDao> = lazy {
    DarkStairsEventDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper takes the schema delegate and the two identity hash strings it compares with
    // those recorded in the database file on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DatabaseSchemaDelegate(this, 1, 3),
        "76f809f87420aaf1fd934261b6257fed", "e719b5d6e7b872bf7c107615359b3461")
    val _configBuilder: c_2 = Configuration.builder(config.context)
    _configBuilder.name(config.name)
    _configBuilder.callback(_openCallback)
    val _sqliteConfig: Configuration = _configBuilder.build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables and no views, so only dark_stairs_events is watched for invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dark_stairs_events")
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[DarkStairsEventDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Rejects a call from the main thread unless the database allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `dark_stairs_events`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after the transaction ends, moving the deletion from the write-ahead
      // log into the main file. VACUUM is skipped while an outer transaction is still open, since
      // SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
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

  public override fun dao(): DarkStairsEventDao = _dao.value
}
