package firstlaunch

import kotlinx.coroutines.flow.StateFlow

/**
 * Knows whether the app runs for the first time (LazyContextHolder is the implementation).
 */
interface FirstLaunchRepository {

    /** True while this is the first launch, so first-launch handling should still be done. */
    val shouldBeRequested: StateFlow<Boolean>

    /** Records that the first-launch handling (the preview) was done. */
    fun markRequested()
}
