/*
 * Moves pending changes out of a lock-guarded store and passes them to a sink in batches.
 * drainQueue copies the queued changes into a caller's buffer and empties the queue under the
 * store's lock. flush runs an endless loop. It suspends until the store reports work. Each time
 * recordModifications returns true, it emits a batch built from one set of collections, which are
 * created once per flush call and reused for every batch. It then collects the store's removed
 * changes. clearAll empties all seven collections of that kind in one call.
 */
package cachesync

import collection.ObservableValueMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FlushPendingChanges {
    fun clearAll(
        modifications: MutableList<Modification>,
        creations: MutableList<Creation>,
        deletions: MutableList<Deletion>,
        referencesToRemove: MutableSet<Any>,
        referencesAdded: MutableSet<Any>,
        valuesMap: ObservableValueMap,
        removedObservationsMap: ObservableValueMap
    ) {
        modifications.clear()
        creations.clear()
        deletions.clear()
        referencesToRemove.clear()
        referencesAdded.clear()
        valuesMap.clear()
        removedObservationsMap.clear()
    }

    /**
     * The buffer is cleared first, so afterwards it holds exactly the queue's contents in their
     * order. Emptying the queue inside the same lock hands each change over only once.
     */
    fun PendingChangesStore.drainQueue(buffer: MutableList<PendingChange>) {
        buffer.clear()
        synchronized(lock) {
            for (index in queuedChanges.indices) {
                val change = queuedChanges[index]
                buffer += change
            }
            queuedChanges.clear()
        }
    }

    suspend fun PendingChangesStore.flush(sink: ChangeSink) {
        val modifications = mutableListOf<Modification>()
        val creations = mutableListOf<Creation>()
        val deletions = mutableListOf<Deletion>()
        val referencesToRemove = mutableSetOf<Any>()
        val referencesAdded = mutableSetOf<Any>()
        val valuesMap = ObservableValueMap()
        val removedObservationsMap = ObservableValueMap()
        while (true) {
            synchronized(lock) {}
            if (!hasWork()) {
                // Wait until work is available; resume outside the lock
                suspendCancellableCoroutine<Unit> { continuation ->
                    val readyContinuation = synchronized(lock) {
                        // Checks again under the lock because work may have been added after the
                        // unlocked check. If so, the continuation is resumed at once instead of
                        // being stored in workContinuation.
                        if (hasWork()) {
                            continuation
                        } else {
                            workContinuation = continuation
                            null
                        }
                    }
                    readyContinuation?.resume(Unit)
                }
            }
            if (recordModifications()) {
                sink.emitBatch(
                    PendingBatch(
                        store = this,
                        valuesMap = valuesMap,
                        removedObservationsMap = removedObservationsMap,
                        deletions = deletions,
                        creations = creations,
                        referencesToRemove = referencesToRemove,
                        modifications = modifications,
                        referencesAdded = referencesAdded
                    )
                )
                // Takes a snapshot of removedChanges under the lock and pairs each one with its
                // availableValues entry, or null if there is none. It then empties both maps. With
                // no removed changes it returns an empty list and leaves availableValues
                // untouched.
                val currentPendingItems = synchronized(lock) {
                    if (removedChanges.isEmpty()) emptyList() else {
                        val ops = ArrayList(removedChanges.values)
                        removedChanges.clear()
                        val result = ArrayList<Pair<PendingChange, PendingValue?>>(ops.size)
                        for (index in ops.indices) {
                            val obj = ops[index]
                            val op = availableValues[obj]
                            result.add(Pair(obj, op))
                        }
                        availableValues.clear()
                        result
                    }
                }
                for (index in currentPendingItems.indices) {
                    val item = currentPendingItems[index]
                    // A removed change that still has an available value is not handled
                    if (item.second != null) {
                        throw NullPointerException()
                    }
                }
            }
        }
    }

}
