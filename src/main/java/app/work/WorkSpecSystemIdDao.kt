/*
 * Reads and deletes SystemIdInfo rows keyed by work_spec_id in a Room database. A lookup acquires
 * a pooled query, binds the id or NULL, runs it through DbQueries.query and maps at most one row.
 * A delete borrows the prepared statement from removeStatement and runs it inside a transaction.
 * Both paths first assert they are not inside a suspending transaction, and both hand pooled
 * resources back in finally blocks.
 */
package app.work

import androidx.work.impl.model.SystemIdInfo
import kotlin.jvm.internal.p_2
import dispatch.DbQueries
import q6.SystemIdInfoInsertionAdapter
import q6.SystemIdInfoRemoveStatement
import androidx.room.RoomDatabase as AppDatabase
import androidx.room.RoomSQLiteQuery as SqlQuery

class WorkSpecSystemIdDao(
    val database: AppDatabase,
    mode: Int
) {
    val insertionAdapter: SystemIdInfoInsertionAdapter
    val removeStatement: SystemIdInfoRemoveStatement

    fun getSystemIdInfo(workSpecId: String?): SystemIdInfo? {
        val statement: SqlQuery = SqlQuery.acquire(
            1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        )
        // SQL NULL never equals anything, so a null id matches no row and the method returns null.
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.assertNotSuspendingTransaction()
        val c = DbQueries.query(database, statement)
        var colWorkSpecId: Int
        val colSystemId: Int
        return try {
            colWorkSpecId = p_2.m(c, "work_spec_id")
            colSystemId = p_2.m(c, "system_id")
            // Only the first matching row is mapped; with no rows the result is null.
            if (c.moveToFirst()) {
                val result = SystemIdInfo(c.getString(colWorkSpecId), c.getInt(colSystemId))
                result
            } else {
                null
            }
        } finally {
            // Runs even when the column lookup or the mapping throws, so the cursor is always
            // closed and the pooled query returned.
            c.close()
            statement.release()
        }
    }

    fun removeSystemIdInfo(workSpecId: String?) {
        database.assertNotSuspendingTransaction()
        val stmt = removeStatement.acquire()
        if (workSpecId == null) stmt.bindNull(1) else stmt.bindString(1, workSpecId)
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // The statement goes back to removeStatement only after the transaction has ended.
            removeStatement.release(stmt)
        }
    }

    init {
        // The mode picks which adapter and statement variants this instance uses
        if (mode != 1) {
            // Every mode except 1 takes this branch, including 0 and negative values.
            this.insertionAdapter = SystemIdInfoInsertionAdapter(this, database, 10)
            this.removeStatement = SystemIdInfoRemoveStatement(this, database, 1)
        } else {
            this.insertionAdapter = SystemIdInfoInsertionAdapter(this, database, 2)
            this.removeStatement = SystemIdInfoRemoveStatement(this, database, 0)
        }
    }
}
