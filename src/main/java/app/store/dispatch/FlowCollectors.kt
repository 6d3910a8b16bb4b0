package app.store.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged collectors of this package hand each value on with `delegate.invoke(value)`: that is
 * [FlowCollector.emit].
 */
internal suspend operator fun <T> FlowCollector<T>.invoke(value: T) = emit(value)
