package app.stories

/** Preloads a page's background image; true when it loaded. */
interface StoriesChecker {
    suspend fun checkLoadResult(pid: String): Boolean
}
