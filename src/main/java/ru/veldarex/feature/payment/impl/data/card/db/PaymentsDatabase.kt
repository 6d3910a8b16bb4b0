package ru.veldarex.feature.payment.impl.data.card.db

import app.payments.data.PaymentsDao
import androidx.room.RoomDatabase as e0_2

abstract class PaymentsDatabase : e0_2() {
    /**
     * The only DAO, over the payments table. The implementation returns one shared instance.
     */
    abstract fun paymentDao(): PaymentsDao
}
