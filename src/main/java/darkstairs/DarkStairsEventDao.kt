package darkstairs

import androidx.room.Dao

/**
 * The DAO of the analytics database's dark_stairs_events table. No caller runs a query on it: the
 * dark-stairs tracker posts each event straight away instead of queueing it in the table.
 */
@Dao
interface DarkStairsEventDao
