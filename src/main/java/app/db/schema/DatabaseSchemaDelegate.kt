/*
 * Supplies Room's open-helper hooks for three SQLite schemas and picks one by the constructor's
 * index. Index 2 has two tables, index 3 has one, and every other value falls to the branch with
 * the single `payments` table. Room calls createAllTables on a fresh file, onOpen on each opened
 * connection, onPostMigrate after migrations and onValidateSchema to compare live tables with
 * their expected shapes. The delegate keeps no state besides the database object and the index.
 * Its branches cast that object to one concrete generated class, so the index must agree with the
 * database passed in.
 */
package app.db.schema

import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Callback as DatabaseCallback
import androidx.room.util.dropFtsSyncTriggers
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import ru.veldarex.core.analytics.impl.AnalyticsDatabase_Impl
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsDatabase_Impl
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomOpenHelper.ValidationResult

/**
 * Open-helper delegate shared by five generated databases; [databaseIndex] selects
 * which database's schema is created, dropped and validated.
 */
class DatabaseSchemaDelegate(
    val database: RoomDatabase,
    version: Int,
    val databaseIndex: Int
) : Delegate(version) {

    /**
     * Room runs this only for a newly created file. It builds the selected schema's tables, then
     * records that schema's identity hash. Each statement uses IF NOT EXISTS, so a table that
     * already exists keeps its rows.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Indices 2 and 3 are matched exactly; any other value, including 0, 1 or a negative
        // number, takes the else branch.
        when (databaseIndex) {
            2 -> {
                // configurationId is a plain INTEGER primary key without AUTOINCREMENT, so the
                // inserting code chooses its value, unlike the events table's uid, which SQLite
                // assigns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `galvenor_configuration_table` (`configurationId` INTEGER NOT NULL, `previousInstallationId` TEXT NOT NULL, `previousDeviceUUID` TEXT NOT NULL, `endpointId` TEXT NOT NULL, `domain` TEXT NOT NULL, `packageName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `versionCode` TEXT NOT NULL, `subscribeCustomerIfCreated` INTEGER NOT NULL, `shouldCreateCustomer` INTEGER NOT NULL, PRIMARY KEY(`configurationId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `galvenor_events_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `enqueueTimestamp` INTEGER NOT NULL, `additionalFields` TEXT, `body` TEXT)")
                // room_master_table holds one row under the fixed id 42, and INSERT OR REPLACE
                // overwrites that row, so running creation again never leaves two hashes.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room compares this stored hash with the hash the generated database class
                // expects when it opens the file, and reports a mismatch if they differ.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00fd6e8c1e516a697ab698be896615e9')")
            }
            3 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `dark_stairs_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `params` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76f809f87420aaf1fd934261b6257fed')")
            }
            else -> {
                // token is this table's only nullable column. onValidateSchema declares the same
                // nullability, so changing one side without the other makes validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pan` TEXT NOT NULL, `card_system` TEXT NOT NULL, `token` TEXT, `crypto` TEXT NOT NULL, `card_holder` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d0ba3a7b9376264c5f738d571f95159')")
            }
        }
    }

    /**
     * Room calls this to wipe the selected schema when it rebuilds the file destructively. Only
     * entity tables are dropped; createAllTables later replaces the room_master_table row.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Each branch runs its DROP statements before casting database, so a mismatched index and
        // database throws ClassCastException only after the tables are already gone.
        when (databaseIndex) {
            2 -> {
                db.execSQL("DROP TABLE IF EXISTS `galvenor_configuration_table`")
                db.execSQL("DROP TABLE IF EXISTS `galvenor_events_table`")
                (database as GalvenorDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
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

    override fun onCreate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            2 -> {
                (database as GalvenorDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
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
     * Each branch stores the connection in the generated class and runs Room's internal
     * initialization before any callback's onOpen. Callbacks therefore see a database whose Room
     * bookkeeping is already set up.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            2 -> {
                (database as GalvenorDatabase_Impl).db = db
                (database as GalvenorDatabase_Impl).internalInitRoom(db)
                // The list is read once into a local, so the indexed access below uses the same
                // list that forEachIndexed walks; a null list skips the loop.
                val callbacks = (database as GalvenorDatabase_Impl).callbacks
                callbacks?.forEachIndexed { i, _ ->
                    (callbacks[i] as DatabaseCallback).javaClass
                    // Callbacks run in list order on the connection Room just opened. An exception
                    // from one stops the rest and propagates out of onOpen.
                    callbacks[i].onOpen(db)
                }
            }
            3 -> {
                (database as AnalyticsDatabase_Impl).db = db
                (database as AnalyticsDatabase_Impl).internalInitRoom(db)
                (database as AnalyticsDatabase_Impl).callbacks?.let { callbackList ->
                    for (callback in callbackList) {
                        callback.javaClass
                        // Same order as index 2: each callback gets the connection only after
                        // internalInitRoom has run.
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
     * This runs after migrations for every index. Each branch makes the same call, removing Room's
     * full-text-search sync triggers from the file.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            2 -> dropFtsSyncTriggers(db)
            3 -> dropFtsSyncTriggers(db)
            else -> dropFtsSyncTriggers(db)
        }
    }

    /**
     * Builds the expected TableInfo for each table of the selected schema and reads the actual one
     * with TableInfo.read. At the first mismatch it returns a failing result carrying both
     * descriptions; a true result with a null message means every table matched.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        return when (databaseIndex) {
            2 -> {
                // Column takes a name, SQL type, not-null flag, primary-key position and default
                // value. Position 1 marks the sole key column and 0 a column outside the key.
                val columns = HashMap<String, Column>(10).apply {
                    put("configurationId", Column("configurationId", "INTEGER", true, 1, null, 1))
                    put("previousInstallationId", Column("previousInstallationId", "TEXT", true, 0, null, 1))
                    put("previousDeviceUUID", Column("previousDeviceUUID", "TEXT", true, 0, null, 1))
                    put("endpointId", Column("endpointId", "TEXT", true, 0, null, 1))
                    put("domain", Column("domain", "TEXT", true, 0, null, 1))
                    put("packageName", Column("packageName", "TEXT", true, 0, null, 1))
                    put("versionName", Column("versionName", "TEXT", true, 0, null, 1))
                    put("versionCode", Column("versionCode", "TEXT", true, 0, null, 1))
                    put("subscribeCustomerIfCreated", Column("subscribeCustomerIfCreated", "INTEGER", true, 0, null, 1))
                    put("shouldCreateCustomer", Column("shouldCreateCustomer", "INTEGER", true, 0, null, 1))
                }
                // The expected table has no foreign keys or indices, so any that exist in the real
                // table make equals return false.
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("galvenor_configuration_table", columns, foreignKeys, indices)
                // TableInfo.read inspects the table as it exists in the file; a missing table
                // reads back with no columns and cannot equal the expected one.
                val found = TableInfo.read(db, "galvenor_configuration_table")
                // Returning here skips the events-table check. If a migration lost `domain`, for
                // example, the found description lacks that column and the message shows both
                // descriptions.
                if (!expected.equals(found)) return ValidationResult(false, "galvenor_configuration_table(cloud.galvenor.mobile_sdk.models.Configuration).\n Expected:\n$expected\n Found:\n$found")

                // uid is the key column (position 1). The other four NOT NULL columns mirror the
                // CREATE statement.
                val eventsColumns = HashMap<String, Column>(6).apply {
                    put("uid", Column("uid", "INTEGER", true, 1, null, 1))
                    put("eventType", Column("eventType", "TEXT", true, 0, null, 1))
                    put("transactionId", Column("transactionId", "TEXT", true, 0, null, 1))
                    put("enqueueTimestamp", Column("enqueueTimestamp", "INTEGER", true, 0, null, 1))
                    // additionalFields and body are the only nullable columns of
                    // galvenor_events_table, matching its CREATE statement.
                    put("additionalFields", Column("additionalFields", "TEXT", false, 0, null, 1))
                    put("body", Column("body", "TEXT", false, 0, null, 1))
                }
                val eventsForeignKeys = HashSet<ForeignKey>(0)
                val eventsIndices = HashSet<Index>(0)
                val eventsExpected = TableInfo("galvenor_events_table", eventsColumns, eventsForeignKeys, eventsIndices)
                val eventsFound = TableInfo.read(db, "galvenor_events_table")
                if (!eventsExpected.equals(eventsFound)) return ValidationResult(false, "galvenor_events_table(cloud.galvenor.mobile_sdk.models.Event).\n Expected:\n$eventsExpected\n Found:\n$eventsFound")

                // Reached only when both index-2 tables matched.
                ValidationResult(true, null)
            }
            3 -> {
                // Three NOT NULL columns with id as the sole key, matching the index-3 CREATE
                // statement.
                val columns = HashMap<String, Column>(3).apply {
                    put("id", Column("id", "INTEGER", true, 1, null, 1))
                    put("name", Column("name", "TEXT", true, 0, null, 1))
                    put("params", Column("params", "TEXT", true, 0, null, 1))
                }
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("dark_stairs_events", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "dark_stairs_events")
                if (!expected.equals(found)) return ValidationResult(false, "dark_stairs_events(ru.veldarex.core.analytics.impl.internalanalytics.darkstairs.data.db.DarkStairsEventEntry).\n Expected:\n$expected\n Found:\n$found")
                ValidationResult(true, null)
            }
            else -> {
                // Checked for every index other than 2 and 3, the same fall-through that
                // createAllTables uses.
                val columns = HashMap<String, Column>(6).apply {
                    put("id", Column("id", "INTEGER", true, 1, null, 1))
                    put("pan", Column("pan", "TEXT", true, 0, null, 1))
                    put("card_system", Column("card_system", "TEXT", true, 0, null, 1))
                    put("token", Column("token", "TEXT", false, 0, null, 1))
                    put("crypto", Column("crypto", "TEXT", true, 0, null, 1))
                    put("card_holder", Column("card_holder", "TEXT", true, 0, null, 1))
                }
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("payments", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "payments")
                // Room turns a false result into an IllegalStateException that carries this
                // message.
                if (!expected.equals(found)) return ValidationResult(false, "payments(ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry).\n Expected:\n$expected\n Found:\n$found")
                ValidationResult(true, null)
            }
        }
    }
}
