package app.client.pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * A state together with the coroutine scope of the work started for it. When a newer state
 * replaces it (PipelineStepLambda kind 0), the job of its scope is cancelled.
 */
class ScopedState(@JvmField val scope: CoroutineScope)
