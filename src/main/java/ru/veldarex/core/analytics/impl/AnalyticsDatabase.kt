package ru.veldarex.core.analytics.impl

import darkstairs.DarkStairsEventDao
import androidx.room.RoomDatabase as e0_2

abstract class AnalyticsDatabase : e0_2() {

    /**
     * The only DAO, over the dark_stairs_events table. The implementation returns one shared
     * instance.
     */
    abstract fun dao(): DarkStairsEventDao
}
