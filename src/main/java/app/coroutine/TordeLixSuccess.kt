package app.coroutine

/**
 * The success screen of a fake door; unlike the question screen it has no close button text.
 */
data class TordeLixSuccess(
    val title: String,
    val description: String,
    val buttonText: String,
    val image: String,
)
