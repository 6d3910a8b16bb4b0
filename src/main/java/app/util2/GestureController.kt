package app.util2

/**
 * What a gesture loop drives (RefreshLoop, ContentCollector): [refresh] is the one step its callers
 * run; the type parameter is the value its gestures carry.
 */
interface GestureController<T> {
    suspend fun refresh()
}
