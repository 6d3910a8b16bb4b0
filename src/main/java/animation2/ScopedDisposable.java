/*
 * Disposable effect result that covers three cleanup cases, chosen by a variant each constructor
 * fixes. The key, registry and owner fields hold different types per variant, and dispose casts
 * them to match. Variant 0 drops a key from a state map and from a TransitionScope's entries.
 * Variant 1 saves a holder's state into a SaveableStore and unregisters the holder. Variant 2
 * marks a navigation back stack entry complete and drops it from a state map.
 */
package animation2;

import java.util.Map;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.navigation.Navigator;
import androidx.navigation.NavBackStackEntry;

import saveable.SaveableHolder;
import saveable.SaveableStore;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ScopedDisposable implements DisposableEffectResult {
    /**
     * Holds 0, 1 or 2; any value other than 0 or 1 takes the navigation branch in dispose.
     */
    public final int variant;
    public final Object key;
    public final Object registry;
    public final Object owner;

    public ScopedDisposable(SnapshotStateMap store, Object obj, TransitionScope registry) {
        this.variant = 0;
        this.owner = store;
        this.key = obj;
        this.registry = registry;
    }

    public ScopedDisposable(SaveableHolder holder, SaveableStore store, Object key) {
        this.variant = 1;
        this.owner = holder;
        this.registry = store;
        this.key = key;
    }

    public ScopedDisposable(androidx.navigation.compose.m_2 navigator, NavBackStackEntry entry, SnapshotStateMap savedState) {
        this.variant = 2;
        this.key = navigator;
        this.registry = entry;
        this.owner = savedState;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((SnapshotStateMap) this.owner).remove(this.key);
                ((TransitionScope) this.registry).entries.remove(this.key);
                return;
            case 1:
                SaveableHolder holder = (SaveableHolder) this.owner;
                SaveableStore store = (SaveableStore) this.registry;
                Map map = store.savedStates;
                // Only holders with shouldSave write back. An empty save result removes the old
                // entry rather than storing an empty map.
                if (holder.shouldSave) {
                    Map saved = holder.saver.performSave();
                    boolean isEmpty = saved.isEmpty();
                    Object holderKey = holder.key;
                    if (isEmpty) {
                        map.remove(holderKey);
                    } else {
                        map.put(holderKey, saved);
                    }
                }
                // Unregisters by the constructor's key, which is passed separately from
                // holder.key, the key used for saved state.
                store.holders.remove(this.key);
                return;
            default:
                Navigator navigator = (androidx.navigation.compose.m_2) this.key;
                NavBackStackEntry entry = (NavBackStackEntry) this.registry;
                navigator.getState().markComplete(entry);
                ((SnapshotStateMap) this.owner).remove(entry);
                return;
        }
    }
}
