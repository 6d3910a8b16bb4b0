package app.coroutine

/**
 * The question screen of a fake door.
 */
data class TordeLixQuestion(
    val title: String,
    val description: String,
    val buttonText: String,
    val closeButtonText: String,
    val image: String,
)
