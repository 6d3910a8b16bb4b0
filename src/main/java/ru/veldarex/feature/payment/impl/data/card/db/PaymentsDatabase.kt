/*
 * Room database declaring the single DAO for saved payment entries.
 */
package ru.veldarex.feature.payment.impl.data.card.db

import app.payments.data.PaymentsDao
import androidx.room.RoomDatabase

abstract class PaymentsDatabase : RoomDatabase() {
    abstract fun paymentDao(): PaymentsDao
}
