package app.compat

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy
import androidx.core.internal.view.SupportMenuItem
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A cache manager for preparedStatements
 *
 * All calls to open a repository method should call acquire statement, then once they're done a
 * corresponding call to [release]
 */
abstract class AbstractStatementCache {

    // the database, or the context when wrapping menu items
    val database: Any
    // the in-use flag of the statement, or the cache of wrapped menu items
    var inUse: Any? = null

    /**
     * Only the RoomDatabase constructor sets this. After the Context constructor it stays null, so
     * acquire and release need the database form.
     */
    var statementLazy: Lazy<SupportSQLiteStatement>? = null

    constructor(database: Context) {
        this.database = database
    }

    constructor(database: RoomDatabase) {
        this.database = database
        // The flag starts false, so the first acquire gets the cached statement.
        inUse = AtomicBoolean(false)
        // set lazy so that we don't try to open DB connection un necessarily
        statementLazy = lazy {
            val sql = createSql()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
    }

    abstract fun createSql(): String

    fun acquire(): SupportSQLiteStatement {
        (database as RoomDatabase).assertNotMainThread()
        // Only one caller at a time holds the shared cached statement. A concurrent caller gets a
        // freshly compiled one instead.
        if ((inUse as AtomicBoolean).compareAndSet(false,true)) {
            return statementLazy!!.value
        } else {
            val query = createSql()
            (database as RoomDatabase).assertNotMainThread()
            (database as RoomDatabase).assertNotSuspendingTransaction()
            // A fresh statement is never identical to the cached one, so releasing it leaves the
            // in-use flag untouched.
            return (database as RoomDatabase).openHelper.writableDatabase.compileStatement(query)
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        return when (item) {
            is SupportMenuItem -> {
                // The wrapper cache is created on first use and keyed by the original item, so
                // repeated calls return the same wrapper.
                if (inUse == null) inUse = SimpleArrayMap<Any?, Any?>()
                val items = inUse as SimpleArrayMap<Any?, Any?>
                val cachedItem = items.get(item) as MenuItem?
                return if (cachedItem == null) {
                    val wrappedItem = MenuItemWrapperICS(database as Context, item)
                    items.put(item, wrappedItem)
                    wrappedItem
                } else {
                    cachedItem
                }
            }
            else -> item
        }
    }

    fun release(statement: SupportSQLiteStatement) {
        // This is an identity comparison. Only releasing the cached statement clears the in-use
        // flag.
        if(statement === statementLazy!!.value) {
            (inUse as AtomicBoolean).set(false)
        }
    }
}
