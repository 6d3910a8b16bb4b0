/*
 * Base for tasks kept in a time-ordered heap. Each task has a due time in nanos, an index in its
 * heap, and a _heap field that points to the heap or holds the REMOVED marker once disposed.
 * scheduleTo adds the task under both the task's lock and the heap's lock, and dispose takes it
 * out and marks it REMOVED. compareTo orders tasks by nanos. Once a task is REMOVED, it can never
 * be scheduled or given a heap again.
 */
package dispatch;

import concurrent.TaskHeap;
import markers.HeapMarkers;
import symbols.MarkerSymbol;

import kotlin.Unit;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    /**
     * Holds null, the owning heap, or the REMOVED marker; getHeap hides the marker by returning
     * null.
     */
    private volatile Object _heap;
    public long nanos;
    /**
     * Set to -1 in the constructor; dispose uses it to remove the task from its heap.
     */
    public int heapIndex;


    public final TaskHeap getHeap() {
        Object obj = _heap;
        if (obj instanceof TaskHeap) {
            return (TaskHeap) obj;
        }
        return null;
    }

    // Returns 0 when scheduled, 1 when the event loop is already completed, 2 when this task was disposed.
    public final int scheduleTo(long now, DelayedHeap delayedHeap, DelayedEventLoop eventLoop) {
        // The task lock is taken before the heap lock, as in dispose, so both paths keep one lock
        // order.
        synchronized (this) {
            if (_heap == HeapMarkers.REMOVED) {
                return 2;
            }
            synchronized (delayedHeap) {
                DelayedTask[] delayedTaskArr = delayedHeap.items;
                DelayedTask delayedTask = delayedTaskArr != null ? delayedTaskArr[0] : null;
                if (DelayedEventLoop.isCompleted(eventLoop)) {
                    return 1;
                }
                if (delayedTask == null) {
                    delayedHeap.time = now;
                } else {
                    long firstNanos = delayedTask.nanos;
                    // Differences are compared with zero instead of comparing the values directly.
                    // Example: heap time 100, first task due at 90, now 120; now becomes 90, which
                    // is below 100, so the time stays 100.
                    if (firstNanos - now < 0) {
                        now = firstNanos;
                    }
                    if (now - delayedHeap.time > 0) {
                        delayedHeap.time = now;
                    }
                }
                long ownNanos = this.nanos;
                long heapTime = delayedHeap.time;
                // A task due before the heap's time is moved up to it; for example, nanos 50 with
                // time 100 becomes 100.
                if (ownNanos - heapTime < 0) {
                    this.nanos = heapTime;
                }
                delayedHeap.add(this);
                return 0;
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return "Delayed[nanos=" + this.nanos + ']';
    }

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.heapIndex = -1;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        DelayedTask delayedTask = (DelayedTask) obj;
        // Uses the difference, as scheduleTo does, and returns only -1, 0 or 1.
        long diff = this.nanos - delayedTask.nanos;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    @Override // dispatch.Disposable
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            MarkerSymbol removed = HeapMarkers.REMOVED;
            // A second dispose returns at once, so disposing is idempotent.
            if (obj == removed) {
                return;
            }
            DelayedHeap delayedHeap = obj instanceof DelayedHeap ? (DelayedHeap) obj : null;
            if (delayedHeap != null) {
                synchronized (delayedHeap) {
                    // Removal by heapIndex happens only while getHeap still sees a heap.
                    if (getHeap() != null) {
                        delayedHeap.removeAt(this.heapIndex);
                    }
                }
            }
            // The task is marked REMOVED even when it had no heap, so a later scheduleTo returns 2
            // and setHeap throws.
            this._heap = removed;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void setHeap(DelayedHeap delayedHeap) {
        boolean notRemoved = true;
        if (this._heap == HeapMarkers.REMOVED) {
            notRemoved = false;
        }
        if (!notRemoved) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = delayedHeap;
    }
}
