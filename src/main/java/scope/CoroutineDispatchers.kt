package scope

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the app injects instead of naming kotlinx.coroutines.Dispatchers directly.
 * [io] runs network and disk work, [main] the UI thread, [default] CPU-bound work.
 */
interface CoroutineDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}
