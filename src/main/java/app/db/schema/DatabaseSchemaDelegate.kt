package app.db.schema

import androidx.room.RoomOpenHelper.Delegate as MeasurePolicy
import androidx.room.RoomDatabase as ReaderViewModel
import androidx.room.util.dropFtsSyncTriggers
import ru.veldarex.core.analytics.impl.AnalyticsDatabase_Impl
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsDatabase_Impl
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomOpenHelper.ValidationResult as MenuItemCompanion

/**
 * Open-helper delegate shared by five generated databases; [databaseIndex] selects
 * which database's schema is created, dropped and validated.
 */
class DatabaseSchemaDelegate(
    val database: ReaderViewModel,
    version: Int,
    val databaseIndex: Int
) : MeasurePolicy(version) {

    /**
     * Each branch must create exactly the tables, columns, keys and indices that the same branch
     * of onValidateSchema expects. If one side changes without the other, validation fails with
     * the Expected/Found message. IF NOT EXISTS lets this run against a file that already has the
     * tables, and their rows stay.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            3 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `dark_stairs_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `params` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76f809f87420aaf1fd934261b6257fed')")
            }
            else -> {
                // Any databaseIndex other than 0 to 3, negatives included, gets the payments
                // schema here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pan` TEXT NOT NULL, `card_system` TEXT NOT NULL, `token` TEXT, `crypto` TEXT NOT NULL, `card_holder` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d0ba3a7b9376264c5f738d571f95159')")
            }
        }
    }

    /**
     * Every branch casts database with `as`, so databaseIndex must match the runtime class of
     * database or a ClassCastException is thrown. The DROP statements run before that cast, so on
     * a mismatch the tables are already gone when it throws.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            3 -> {
                db.execSQL("DROP TABLE IF EXISTS `dark_stairs_events`")
                (database as AnalyticsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                    }
                }
            }
            else -> {
                db.execSQL("DROP TABLE IF EXISTS `payments`")
                (database as PaymentsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                    }
                }
            }
        }
    }

    /**
     * No SQL runs here. The same rule as in dropAllTables applies: the cast throws if
     * databaseIndex and the class of database disagree.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            3 -> {
                (database as AnalyticsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                    }
                }
            }
            else -> {
                (database as PaymentsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                    }
                }
            }
        }
    }

    /**
     * In every branch the connection is stored on the database object before internalInitRoom and
     * the callbacks run.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            3 -> {
                (database as AnalyticsDatabase_Impl).db = db
                (database as AnalyticsDatabase_Impl).internalInitRoom(db)
                (database as AnalyticsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                        callback.onOpen(db)
                    }
                }
            }
            else -> {
                (database as PaymentsDatabase_Impl).db = db
                (database as PaymentsDatabase_Impl).internalInitRoom(db)
                (database as PaymentsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                        callback.onOpen(db)
                    }
                }
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * The same call runs for every databaseIndex, including values outside 0 to 3.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            3 -> dropFtsSyncTriggers(db)
            else -> dropFtsSyncTriggers(db)
        }
    }

    /**
     * Tables are checked in a fixed order, and the method returns at the first mismatch, so tables
     * after it are not read. The failure message names the table and entity class and prints both
     * the expected and the found layout. Success is always (true, null).
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): MenuItemCompanion {
        return when (databaseIndex) {
            3 -> {
                val columns = HashMap<String, ColumnInfo>(3).apply {
                    put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
                    put("name", ColumnInfo("name", "TEXT", true, 0, null, 1))
                    put("params", ColumnInfo("params", "TEXT", true, 0, null, 1))
                }
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("dark_stairs_events", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "dark_stairs_events")
                if (!expected.equals(found)) return MenuItemCompanion(false, "dark_stairs_events(ru.veldarex.core.analytics.impl.internalanalytics.darkstairs.data.db.DarkStairsEventEntry).\n Expected:\n$expected\n Found:\n$found")
                MenuItemCompanion(true, null)
            }
            else -> {
                // Like createAllTables, this branch handles every databaseIndex outside 0 to 3.
                // token is the only nullable payments column.
                val columns = HashMap<String, ColumnInfo>(6).apply {
                    put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
                    put("pan", ColumnInfo("pan", "TEXT", true, 0, null, 1))
                    put("card_system", ColumnInfo("card_system", "TEXT", true, 0, null, 1))
                    put("token", ColumnInfo("token", "TEXT", false, 0, null, 1))
                    put("crypto", ColumnInfo("crypto", "TEXT", true, 0, null, 1))
                    put("card_holder", ColumnInfo("card_holder", "TEXT", true, 0, null, 1))
                }
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("payments", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "payments")
                if (!expected.equals(found)) return MenuItemCompanion(false, "payments(ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry).\n Expected:\n$expected\n Found:\n$found")
                MenuItemCompanion(true, null)
            }
        }
    }
}
