/*
 * Room database declaring the single DAO for stored analytics events.
 */
package ru.veldarex.core.analytics.impl

import darkstairs.DarkStairsEventDao
import androidx.room.RoomDatabase

abstract class AnalyticsDatabase : RoomDatabase() {

    abstract fun dao(): DarkStairsEventDao
}
