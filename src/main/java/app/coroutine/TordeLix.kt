package app.coroutine

/**
 * A fake door: the question screen shown first and the success screen shown after the answer.
 */
data class TordeLix(
    val question: TordeLixQuestion,
    val success: TordeLixSuccess,
)
