package darkstairs

import androidx.room.RoomDatabase

/**
 * Room's implementation of [DarkStairsEventDao], in the form its annotation processor generates.
 * The DAO declares no query, so the class only holds the database it was built for.
 */
public class DarkStairsEventDao_Impl(
    __db: RoomDatabase,
) : DarkStairsEventDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }
}
