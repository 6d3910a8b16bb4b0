package app.payments.data

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry

/**
 * Room's implementation of [PaymentsDao] over the payments table, in the form its annotation
 * processor generates: inserts through an [EntityInsertionAdapter] (id 0 is bound as NULL so SQLite
 * numbers the row; a row whose id is stored is replaced, which upsert relies on), queries through
 * [RoomSQLiteQuery] with bound parameters, and the table clear through a [SharedSQLiteStatement].
 */
public class PaymentsDao_Impl(
    __db: RoomDatabase,
) : PaymentsDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfPaymentsEntry: EntityInsertionAdapter<PaymentsEntry>

    private val __preparedStmtOfClearTable: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfPaymentsEntry = object : EntityInsertionAdapter<PaymentsEntry>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `payments` (`id`,`pan`,`card_system`,`token`,`crypto`,`card_holder`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentsEntry) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.pan)
                statement.bindString(3, entity.cardSystem)
                val _tmpToken: String? = entity.token
                if (_tmpToken == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpToken)
                }
                statement.bindString(5, entity.crypto)
                statement.bindString(6, entity.cardHolder)
            }
        }
        this.__preparedStmtOfClearTable = object : SharedSQLiteStatement(__db) {
            protected override fun createQuery(): String {
                val _query: String = "DELETE FROM payments"
                return _query
            }
        }
    }

    public override fun insert(entry: PaymentsEntry): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result: Long = __insertionAdapterOfPaymentsEntry.insertAndReturnId(entry)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    public override fun insert(entryList: List<PaymentsEntry>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfPaymentsEntry.insert(entryList)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun upsert(entry: PaymentsEntry): Long {
        __db.beginTransaction()
        try {
            val _result: Long = super.upsert(entry)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    public override fun clearTable() {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTable.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClearTable.release(_stmt)
        }
    }

    public override fun paymentsEntriesByCrypto(crypto: String?): PaymentsEntry? {
        val _sql: String = "SELECT * FROM payments WHERE crypto=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (crypto == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, crypto)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            return readFirst(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun findById(id: Int): PaymentsEntry? {
        val _sql: String = "SELECT * FROM payments WHERE id=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            return readFirst(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    // The first row of a `SELECT *` over payments, or null when there is none.
    private fun readFirst(_cursor: Cursor): PaymentsEntry? {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfPan: Int = getColumnIndexOrThrow(_cursor, "pan")
        val _cursorIndexOfCardSystem: Int = getColumnIndexOrThrow(_cursor, "card_system")
        val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
        val _cursorIndexOfCrypto: Int = getColumnIndexOrThrow(_cursor, "crypto")
        val _cursorIndexOfCardHolder: Int = getColumnIndexOrThrow(_cursor, "card_holder")
        val _result: PaymentsEntry?
        if (_cursor.moveToFirst()) {
            val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
            val _tmpPan: String = _cursor.getString(_cursorIndexOfPan)
            val _tmpCardSystem: String = _cursor.getString(_cursorIndexOfCardSystem)
            val _tmpToken: String? = if (_cursor.isNull(_cursorIndexOfToken)) {
                null
            } else {
                _cursor.getString(_cursorIndexOfToken)
            }
            val _tmpCrypto: String = _cursor.getString(_cursorIndexOfCrypto)
            val _tmpCardHolder: String = _cursor.getString(_cursorIndexOfCardHolder)
            _result = PaymentsEntry(_tmpPan, _tmpCardSystem, _tmpToken, _tmpCrypto, _tmpCardHolder, _tmpId)
        } else {
            _result = null
        }
        return _result
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
