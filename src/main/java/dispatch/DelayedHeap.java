/*
 * Task heap with a time field that scheduleTo keeps as a floor.
 */
package dispatch;

import concurrent.TaskHeap;

public final class DelayedHeap extends TaskHeap {
    public long time;

    public DelayedHeap(long time) {
        this.time = time;
    }
}
