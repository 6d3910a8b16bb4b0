/*
 * List-head job state that always reports active and never cancelled, and returns itself as its
 * own parent.
 */
package dispatch;

import concurrent.LinkedListHead;

public final class EmptyJob extends LinkedListHead implements ActiveState {
    @Override // dispatch.ActiveState
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final EmptyJob getParent() {
        return this;
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString();
    }
}
