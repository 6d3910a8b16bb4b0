/*
 * Adapts a Snapshot to the a_2 interface, so closing the handle closes the snapshot.
 */
package diskcache;

import diskcache.a_2;

public final class SnapshotHandle implements a_2 {
    public final Snapshot snapshot;

    public SnapshotHandle(final Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
