package app.coroutines

/** Sends the reasons chosen for a dislike and returns the next destination, or null on failure. */
interface ColumnDefaults {

    suspend fun fetchReason(
        orderId: String,
        profileId: String,
        selectedPoints: List<String>,
        state: String
    ): String?
}
