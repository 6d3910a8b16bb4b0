/*
 * Implements the Room database for payment entries. Room calls createOpenHelper with its
 * configuration to build the SQLite open helper. Changes to the payments table are tracked, and
 * the schema delegate reaches the connection, callbacks and tracker start through the public
 * members at the end. The DAO is made lazily and reused, and clearAllTables empties the one table
 * and compacts the file.
 */
package ru.veldarex.feature.payment.impl.data.card.db

import java.util.Collections
import app.payments.data.PaymentsDao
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
import app.payments.data.PaymentsDao_Impl

public class PaymentsDatabase_Impl : PaymentsDatabase() {
  /**
   * Built on the first paymentDao() call and kept; Kotlin's default lazy is synchronized, so
   * concurrent callers share one instance.
   */
  private val _paymentDao: Lazy<PaymentsDao> = lazy {
    PaymentsDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper takes the schema delegate and the two identity hash strings it checks against
    // those recorded in the database file on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DatabaseSchemaDelegate(this, 1, 4),
        "1d0ba3a7b9376264c5f738d571f95159", "3e1c08722f28a8f2375aff601f3f0573")
    val _configBuilder: c_2 = Configuration.builder(config.context)
    _configBuilder.name(config.name)
    _configBuilder.callback(_openCallback)
    val _sqliteConfig: Configuration = _configBuilder.build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables and no views, so only the payments table is watched for invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "payments")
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
    _typeConvertersMap[PaymentsDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Rejects a call from the main thread unless the database allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `payments`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after the transaction ends, moving the deletion from the write-ahead
      // log into the main file. VACUUM runs only when no outer transaction remains open, because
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

  public override fun paymentDao(): PaymentsDao = _paymentDao.value
}
