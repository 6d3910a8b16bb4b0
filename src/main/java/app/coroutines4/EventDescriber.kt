package app.coroutines4

/**
 * Turns a store event into the text that the store's debug log prints for it.
 */
interface EventDescriber {
    fun describe(value: StoreEvent): String?
}
