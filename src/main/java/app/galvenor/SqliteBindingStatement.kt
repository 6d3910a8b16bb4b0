package app.galvenor

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram as BindingStatement

/**
 * Binds arguments either into an argument list (mode 0) or directly onto a
 * [SQLiteProgram] (mode 1).
 */
open class SqliteBindingStatement(delegate: SQLiteProgram) : BindingStatement {
    /**
     * Always 1, so every bind below goes straight to the SQLiteProgram.
     */
    val mode: Int = 1
    val delegate: Any = delegate

    final override fun bindLong(index: Int, value: Long) {
        when (mode) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindLong(index, value)
        }
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        when (mode) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindBlob(index, value)
        }
    }

    fun bindDouble(value: Double, index: Int) {
        when (mode) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindDouble(index, value)
        }
    }

    // SupportSQLiteProgram's order of arguments: index first.
    final override fun bindDouble(index: Int, value: Double) = bindDouble(value, index)

    final override fun clearBindings() {
        when (mode) {
            0 -> (delegate as MutableList<Any?>).clear()
            else -> (delegate as SQLiteProgram).clearBindings()
        }
    }

    final override fun close() {
        when (mode) {
            // In list mode there is nothing to release.
            0 -> return
            else -> (delegate as SQLiteProgram).close()
        }
    }

    final override fun bindNull(index: Int) {
        when (mode) {
            0 -> setArgument(index, null)
            else -> (delegate as SQLiteProgram).bindNull(index)
        }
    }

    /**
     * Pads the argument list with nulls up to the 1-based [index] and stores [value] there.
     */
    fun setArgument(index: Int, value: Any?) {
        // Indexes are 1-based, as in SQLite, so index 1 maps to list slot 0.
        val position = index - 1
        val args = delegate as MutableList<Any?>
        if (position >= args.size) {
            var size = args.size
            // Index 3 on an empty list adds three nulls, making the size 3, and then sets slot 2.
            if (size <= position) {
                while (true) {
                    args.add(null)
                    if (size == position) {
                        break
                    }
                    size++
                }
            }
        }
        args[position] = value
    }

    final override fun bindString(index: Int, value: String) {
        when (mode) {
            0 -> setArgument(index, value)
            else -> (delegate as SQLiteProgram).bindString(index, value)
        }
    }
}
