package app.model

/**
 * The state of a long-running process such as creating an order; a flow of it replays the latest
 * state, and no state yet means nothing has started.
 */
enum class ProcessStatus {
    IN_PROGRESS,
}
