package app.coroutines4

/**
 * A logger registered in [StateStore.loggers]; every store writes its event and action lines
 * under each registered logger's tag.
 */
interface StoreLogger
