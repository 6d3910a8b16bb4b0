/*
 * Room data access for the payments table. Both inserts replace rows on conflict, and rows are
 * looked up by crypto or by id. upsert runs the crypto lookup and a replacing insert inside one
 * transaction.
 */
package app.payments.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry

@Dao
interface PaymentsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: PaymentsEntry): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entryList: List<PaymentsEntry>)

    @Query("SELECT * FROM payments WHERE crypto=:crypto")
    fun paymentsEntriesByCrypto(crypto: String?): PaymentsEntry?

    @Query("SELECT * FROM payments WHERE id=:id")
    fun findById(id: Int): PaymentsEntry?

    @Query("DELETE FROM payments")
    fun clearTable()

    // An entry with the same crypto value keeps its stored id.
    @Transaction
    fun upsert(entry: PaymentsEntry): Long {
        // With a null crypto, the SQL comparison crypto = NULL never matches, so the lookup
        // returns null and a fresh insert follows.
        val existed = paymentsEntriesByCrypto(entry.crypto)
        return if (existed == null) {
            insert(entry)
        } else {
            // Rebuilds the entry with the stored row's id, so the replacing insert overwrites that
            // row instead of adding another.
            insert(
                PaymentsEntry(
                    entry.pan,
                    entry.cardSystem,
                    entry.token,
                    entry.crypto,
                    entry.cardHolder,
                    existed.id
                )
            )
        }
    }
}
