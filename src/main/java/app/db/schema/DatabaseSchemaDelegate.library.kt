package app.db.schema

// Library copies moved out of the R8-merged open-helper delegate DatabaseSchemaDelegate
// (DatabaseSchemaDelegate.kt), unchanged: databaseIndex 0 is WorkManager's WorkDatabase, which
// work-runtime holds with its own delegate, and 1 the push SDK's MonitoringDatabase, which no caller
// builds. Not compiled: listed in build-excluded.txt.

import androidx.work.impl.WorkDatabase_Impl
import cloud.galvenor.mobile_sdk.monitoring.data.room.MonitoringDatabase_Impl
import dispatch.IdentityWriter

class DatabaseSchemaDelegate(
    val database: ReaderViewModel,
    version: Int,
    val databaseIndex: Int
) : MeasurePolicy(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                // Dependency names WorkSpec in its foreign keys before WorkSpec exists. SQLite
                // accepts forward references in foreign-key clauses and checks them only when rows
                // change, so this order is allowed. The composite primary key rejects a repeated
                // (work_spec_id, prerequisite_id) pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
                // room_master_table is shared by every branch, and each branch writes its own hash
                // value into it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // A fixed id with INSERT OR REPLACE keeps a single row, so running creation again
                // overwrites the stored hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
            }
            1 -> {
                // AUTOINCREMENT makes SQLite keep a sqlite_sequence table and never hand out the
                // id of a deleted row again. Validation sees this column only as an INTEGER,
                // not-null key at position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mb_monitoring` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `log` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8a714418753fef6b4f7ce8daaaf5331')")
            }
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                // Only the tables listed here are dropped. room_master_table stays, and
                // createAllTables rewrites its single row through INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`")
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`")
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`")
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`")
                db.execSQL("DROP TABLE IF EXISTS `WorkName`")
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`")
                db.execSQL("DROP TABLE IF EXISTS `Preference`")
                // The callbacks do nothing here beyond being checked for null
                (database as WorkDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
            1 -> {
                db.execSQL("DROP TABLE IF EXISTS `mb_monitoring`")
                (database as MonitoringDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                (database as WorkDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
            1 -> {
                (database as MonitoringDatabase_Impl).callbacks?.forEachIndexed { i, _ ->
                    (database.callbacks!![i] as DatabaseCallback).javaClass
                }
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                (database as WorkDatabase_Impl).db = db
                // SQLite leaves foreign-key enforcement off on each new connection, so it has to
                // be switched on at every open, not once at creation. Without it, the ON UPDATE/ON
                // DELETE CASCADE clauses of this schema have no effect. Only index 0 declares
                // foreign keys, so only this branch sets it. It runs before internalInitRoom and
                // the callbacks.
                db.execSQL("PRAGMA foreign_keys = ON")
                (database as WorkDatabase_Impl).internalInitRoom(db)
                val callbacks = (database as WorkDatabase_Impl).callbacks
                // DatabaseCallback.onOpen(db) runs once per entry in callbacks, for example three
                // times for three entries. A null or empty list means it never runs.
                callbacks?.forEachIndexed { i, _ ->
                    (callbacks[i] as DatabaseCallback).javaClass
                    DatabaseCallback.onOpen(db)
                }
            }
            1 -> {
                (database as MonitoringDatabase_Impl).db = db
                (database as MonitoringDatabase_Impl).internalInitRoom(db)
                val callbacks = (database as MonitoringDatabase_Impl).callbacks
                callbacks?.forEachIndexed { i, _ ->
                    (callbacks[i] as DatabaseCallback).javaClass
                    DatabaseCallback.onOpen(db)
                }
            }
        }
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> IdentityWriter.updateIdentity(db)
            1 -> IdentityWriter.updateIdentity(db)
        }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): MenuItemCompanion {
        return when (databaseIndex) {
            0 -> {
                val columns = HashMap<String, ColumnInfo>(2)
                // The third argument mirrors NOT NULL in createAllTables. The fourth is the
                // column's place in PRIMARY KEY(...): 1 for work_spec_id and 2 for prerequisite_id
                // here, 0 for columns outside the key. Reordering the key columns in the CREATE
                // statement means swapping these numbers.
                columns["work_spec_id"] = ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1)
                columns["prerequisite_id"] = ColumnInfo("prerequisite_id", "TEXT", true, 2, null, 1)
                val foreignKeys = HashSet<ForeignKey>(2)
                foreignKeys.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                foreignKeys.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("prerequisite_id"), listOf("id")))
                val indices = HashSet<Index>(2).apply {
                    // Index names must match the CREATE INDEX names in createAllTables character
                    // for character, because they are part of what is compared.
                    add(Index("index_Dependency_work_spec_id", listOf("work_spec_id")))
                    add(Index("index_Dependency_prerequisite_id", listOf("prerequisite_id")))
                }
                val expected = TableInfo("Dependency", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "Dependency")
                if (!expected.equals(found)) return MenuItemCompanion(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n$expected\n Found:\n$found")

                // The capacity 25 equals the number of WorkSpec columns. It only sizes the map, so
                // a wrong number changes nothing in the result.
                val workSpecColumns = HashMap<String, ColumnInfo>(25).apply {
                    put("id", ColumnInfo("id", "TEXT", true, 1, null, 1))
                    put("state", ColumnInfo("state", "INTEGER", true, 0, null, 1))
                    put("worker_class_name", ColumnInfo("worker_class_name", "TEXT", true, 0, null, 1))
                    // input_merger_class_name, required_network_type and content_uri_triggers are
                    // the only WorkSpec columns created without NOT NULL, so only they carry
                    // false.
                    put("input_merger_class_name", ColumnInfo("input_merger_class_name", "TEXT", false, 0, null, 1))
                    put("input", ColumnInfo("input", "BLOB", true, 0, null, 1))
                    put("output", ColumnInfo("output", "BLOB", true, 0, null, 1))
                    put("initial_delay", ColumnInfo("initial_delay", "INTEGER", true, 0, null, 1))
                    put("interval_duration", ColumnInfo("interval_duration", "INTEGER", true, 0, null, 1))
                    put("flex_duration", ColumnInfo("flex_duration", "INTEGER", true, 0, null, 1))
                    put("run_attempt_count", ColumnInfo("run_attempt_count", "INTEGER", true, 0, null, 1))
                    put("backoff_policy", ColumnInfo("backoff_policy", "INTEGER", true, 0, null, 1))
                    put("backoff_delay_duration", ColumnInfo("backoff_delay_duration", "INTEGER", true, 0, null, 1))
                    put("period_start_time", ColumnInfo("period_start_time", "INTEGER", true, 0, null, 1))
                    put("minimum_retention_duration", ColumnInfo("minimum_retention_duration", "INTEGER", true, 0, null, 1))
                    put("schedule_requested_at", ColumnInfo("schedule_requested_at", "INTEGER", true, 0, null, 1))
                    put("run_in_foreground", ColumnInfo("run_in_foreground", "INTEGER", true, 0, null, 1))
                    put("out_of_quota_policy", ColumnInfo("out_of_quota_policy", "INTEGER", true, 0, null, 1))
                    put("required_network_type", ColumnInfo("required_network_type", "INTEGER", false, 0, null, 1))
                    put("requires_charging", ColumnInfo("requires_charging", "INTEGER", true, 0, null, 1))
                    put("requires_device_idle", ColumnInfo("requires_device_idle", "INTEGER", true, 0, null, 1))
                    put("requires_battery_not_low", ColumnInfo("requires_battery_not_low", "INTEGER", true, 0, null, 1))
                    put("requires_storage_not_low", ColumnInfo("requires_storage_not_low", "INTEGER", true, 0, null, 1))
                    put("trigger_content_update_delay", ColumnInfo("trigger_content_update_delay", "INTEGER", true, 0, null, 1))
                    put("trigger_max_content_delay", ColumnInfo("trigger_max_content_delay", "INTEGER", true, 0, null, 1))
                    put("content_uri_triggers", ColumnInfo("content_uri_triggers", "BLOB", false, 0, null, 1))
                }
                // WorkSpec is the parent that the other tables reference, but it declares no
                // foreign key of its own, so this set stays empty.
                val workSpecForeignKeys = HashSet<ForeignKey>(0)
                val workSpecIndices = HashSet<Index>(2).apply {
                    add(Index("index_WorkSpec_schedule_requested_at", listOf("schedule_requested_at")))
                    add(Index("index_WorkSpec_period_start_time", listOf("period_start_time")))
                }
                val workSpecExpected = TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices)
                val workSpecFound = TableInfo.read(db, "WorkSpec")
                if (!workSpecExpected.equals(workSpecFound)) return MenuItemCompanion(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n$workSpecExpected\n Found:\n$workSpecFound")

                val workTagColumns = HashMap<String, ColumnInfo>(2).apply {
                    put("tag", ColumnInfo("tag", "TEXT", true, 1, null, 1))
                    put("work_spec_id", ColumnInfo("work_spec_id", "TEXT", true, 2, null, 1))
                }
                val workTagForeignKeys = HashSet<ForeignKey>(1).apply {
                    add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                }
                val workTagIndices = HashSet<Index>(1).apply {
                    add(Index("index_WorkTag_work_spec_id", listOf("work_spec_id")))
                }
                val workTagExpected = TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices)
                val workTagFound = TableInfo.read(db, "WorkTag")
                if (!workTagExpected.equals(workTagFound)) return MenuItemCompanion(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n$workTagExpected\n Found:\n$workTagFound")

                val systemIdInfoColumns = HashMap<String, ColumnInfo>(2).apply {
                    put("work_spec_id", ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1))
                    put("system_id", ColumnInfo("system_id", "INTEGER", true, 0, null, 1))
                }
                val systemIdInfoForeignKeys = HashSet<ForeignKey>(1).apply {
                    add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                }
                // The primary key alone covers work_spec_id and no CREATE INDEX exists for this
                // table, so the expected index set is empty even though the table has a foreign
                // key.
                val systemIdInfoIndices = HashSet<Index>(0)
                val systemIdInfoExpected = TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices)
                val systemIdInfoFound = TableInfo.read(db, "SystemIdInfo")
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) return MenuItemCompanion(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n$systemIdInfoExpected\n Found:\n$systemIdInfoFound")

                val workNameColumns = HashMap<String, ColumnInfo>(2).apply {
                    put("name", ColumnInfo("name", "TEXT", true, 1, null, 1))
                    put("work_spec_id", ColumnInfo("work_spec_id", "TEXT", true, 2, null, 1))
                }
                val workNameForeignKeys = HashSet<ForeignKey>(1).apply {
                    add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                }
                val workNameIndices = HashSet<Index>(1).apply {
                    add(Index("index_WorkName_work_spec_id", listOf("work_spec_id")))
                }
                val workNameExpected = TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices)
                val workNameFound = TableInfo.read(db, "WorkName")
                if (!workNameExpected.equals(workNameFound)) return MenuItemCompanion(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n$workNameExpected\n Found:\n$workNameFound")

                val workProgressColumns = HashMap<String, ColumnInfo>(2).apply {
                    put("work_spec_id", ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1))
                    put("progress", ColumnInfo("progress", "BLOB", true, 0, null, 1))
                }
                val workProgressForeignKeys = HashSet<ForeignKey>(1).apply {
                    add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id")))
                }
                // Like SystemIdInfo, this table relies on its primary key and has no separate
                // index.
                val workProgressIndices = HashSet<Index>(0)
                val workProgressExpected = TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices)
                val workProgressFound = TableInfo.read(db, "WorkProgress")
                if (!workProgressExpected.equals(workProgressFound)) return MenuItemCompanion(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n$workProgressExpected\n Found:\n$workProgressFound")

                val preferenceColumns = HashMap<String, ColumnInfo>(2).apply {
                    // key is the whole primary key, so its position is 1. long_value is nullable,
                    // matching the CREATE statement.
                    put("key", ColumnInfo("key", "TEXT", true, 1, null, 1))
                    put("long_value", ColumnInfo("long_value", "INTEGER", false, 0, null, 1))
                }
                val preferenceForeignKeys = HashSet<ForeignKey>(0)
                val preferenceIndices = HashSet<Index>(0)
                val preferenceExpected = TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices)
                val preferenceFound = TableInfo.read(db, "Preference")
                if (!preferenceExpected.equals(preferenceFound)) return MenuItemCompanion(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n$preferenceExpected\n Found:\n$preferenceFound")

                MenuItemCompanion(true, null)
            }
            1 -> {
                val columns = HashMap<String, ColumnInfo>(3).apply {
                    // The AUTOINCREMENT id is expected as INTEGER, not null, at primary key
                    // position 1, the same shape used for the other auto-numbered tables.
                    put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
                    put("timestamp", ColumnInfo("timestamp", "TEXT", true, 0, null, 1))
                    put("log", ColumnInfo("log", "TEXT", true, 0, null, 1))
                }
                val foreignKeys = HashSet<ForeignKey>(0)
                val indices = HashSet<Index>(0)
                val expected = TableInfo("mb_monitoring", columns, foreignKeys, indices)
                val found = TableInfo.read(db, "mb_monitoring")
                if (!expected.equals(found)) return MenuItemCompanion(false, "mb_monitoring(cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity).\n Expected:\n$expected\n Found:\n$found")
                MenuItemCompanion(true, null)
            }
        }
    }

}
