package app.functions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JobScopedBlock(
    val priority: MutationPriority,
    val slot: MutationGate,
    val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context holds no Job.
        val holder = Mutation(priority, scope.coroutineContext[Job]!!)
        MutationGate.takeOver(slot, holder)
        val guard = slot.mutex
        guard.lock(null)
        try {
            try {
                return block()
            } finally {
                // Clear the slot only while it still holds this mutation
                val current = slot.current
                // Retries only while the slot still holds this mutation, and stops once another
                // mutation has replaced it.
                while (!current.compareAndSet(holder, null) && current.get() === holder) {
                }
            }
        } finally {
            // The slot is cleared first, while the mutex is still held.
            guard.unlock(null)
        }
    }
}
