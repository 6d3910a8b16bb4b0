package mvi

/**
 * Builds a view model's first state from the bare initial one.
 */
fun interface StateFactory<S> {
    fun create(initial: S): S
}
