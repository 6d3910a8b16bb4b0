package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * The values of [source] passed through a buffer of [capacity] values, so a slow collector does
 * not hold up the source.
 */
class FlowTransforms<T>(source: Flow<T>, capacity: Int) : Flow<T> by source.buffer(capacity)
