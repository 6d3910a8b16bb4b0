package hr

/** Sends the answer to a negative-feedback question. */
interface DislikeRepositoryPort {

    /** Posts the chosen reasons and comment; returns where the app goes next (the "destination"). */
    suspend fun submitAnswer(
        questionId: String,
        answerId: String,
        reasons: List<String>,
        comment: String,
    ): String
}
