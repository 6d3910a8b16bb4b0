package app.functions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ValueScopedBlock(
    val priority: MutationPriority,
    val slot: MutationGate,
    val block: suspend (Any?) -> Any?,
    val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context holds no Job.
        val holder = Mutation(priority, scope.coroutineContext[Job]!!)
        MutationGate.takeOver(slot, holder)
        val guard = slot.mutex
        guard.lock(null)
        try {
            try {
                return block(input)
            } finally {
                // Clear the slot only while it still holds this mutation
                val current = slot.current
                // Retries only while the slot still holds this mutation, and gives up once another
                // mutation has taken it.
                while (!current.compareAndSet(holder, null) && current.get() === holder) {
                }
            }
        } finally {
            // The slot has already been cleared, and the mutex is released only now.
            guard.unlock(null)
        }
    }
}
