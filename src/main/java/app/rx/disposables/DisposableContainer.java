/*
 * Collects Disposables so that one dispose call releases them all. Kind 0 keeps items in a
 * ProbingSet hash table and every other kind keeps them in a LinkedList. Add and remove check the
 * volatile disposed flag, then check it again under the object's lock. Dispose flips the flag and
 * detaches the collection while holding the lock, then disposes each item after releasing it. Once
 * disposed, the container stays closed, and any item offered later is disposed at once rather than
 * stored.
 */
package app.rx.disposables;

import io.reactivex.exceptions.Exceptions;
import app.rxdisposal.DisposableTracker;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import app.rxutil.ProbingSet;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class DisposableContainer implements Disposable, DisposableTracker {
    /**
     * This picks the storage and is fixed at construction: 0 means ProbingSet, and anything else
     * means LinkedList.
     */
    public final int kind;
    /**
     * This is volatile so the check without the lock sees a disposal from another thread; every
     * decision is repeated under the lock.
     */
    public volatile boolean disposed;
    /**
     * This is null until the first add and again after dispose; its type depends on kind.
     */
    public Object resources;
    public DisposableContainer(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Returns true when the item is stored. When the container is already disposed, it disposes
     * the item and returns false. Unlike remove, add has no null check.
     */
    public final boolean add(Disposable d) {
        switch (kind) {
            case 0:
                // The unlocked check is a shortcut; the locked re-check closes the gap in which
                // another thread could dispose the container between the two checks.
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ProbingSet set = (ProbingSet) this.resources;
                            if (set == null) {
                                set = new ProbingSet();
                                this.resources = set;
                            }

                            set.add(d);
                            return true;
                        }
                    }
                }

                // An item that arrives after disposal is released here, so it is not lost.
                d.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List set = (List) this.resources;
                            if (set == null) {
                                // A LinkedList keeps duplicates and insertion order, so the same
                                // item added twice is stored twice.
                                set = new LinkedList();
                                this.resources = set;
                            }

                            set.add(d);
                            return true;
                        }
                    }
                }

                d.dispose();
                return false;
        }
    }

    /**
     * Returns true only when the item was present and has been taken out. The item is not disposed
     * here. A null item throws even when the container is already disposed.
     */
    public final boolean remove(Disposable d) {
        switch (kind) {
            case 0:
                if (d == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (this.disposed) {
                    return false;
                } else {
                    synchronized (this) {
                        if (this.disposed) {
                            return false;
                        }

                        ProbingSet set = (ProbingSet) this.resources;
                        if (set == null) {
                            return false;
                        }

                        // open addressing: probe from the hashed slot until the item or an empty slot
                        Object[] keys = set.keys;
                        int mask = set.mask;
                        // The slot must be computed the same way as when the item was stored, or a
                        // present item would not be found.
                        int hash = d.hashCode() * -1640531527;
                        int index = (hash ^ hash >>> 16) & mask;
                        Object current = keys[index];
                        if (current == null) {
                            return false;
                        }
                        while (!current.equals(d)) {
                            // This parses as (index + 1) & mask, so with a mask of 15 the probe
                            // goes from slot 15 to slot 0.
                            index = index + 1 & mask;
                            current = keys[index];
                            if (current == null) {
                                return false;
                            }
                        }
                        set.removeEntry(index, mask, keys);
                    }

                    return true;
                }
            default:
                if (d == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (this.disposed) {
                    return false;
                } else {
                    synchronized (this) {
                        if (this.disposed) {
                            return false;
                        }

                        List list = (List) this.resources;
                        // List.remove takes out only the first equal entry, so one of two
                        // duplicates stays.
                        if (list == null || !list.remove(d)) {
                            return false;
                        }
                    }

                    return true;
                }
        }
    }

    /**
     * Both kinds report the disposed flag.
     */
    public final boolean isClosed() {
        switch (kind) {
            default:
                return this.disposed;
        }
    }

    /**
     * The item is disposed only when remove took it out. A false result therefore leaves the item
     * alone, which includes the case where the container was disposed first and has already
     * handled it.
     */
    public final boolean removeAndDispose(Disposable d) {
        switch (kind) {
            case 1:
                if (!this.remove(d)) {
                    return false;
                } else {
                    d.dispose();
                    return true;
                }
            default:
                if (!this.remove(d)) {
                    return false;
                } else {
                    d.dispose();
                    return true;
                }
        }
    }

    public final void dispose() {
        switch (kind) {
            case 0:
                if (this.disposed) {
                    return;
                } else {
                    ProbingSet set;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }

                        // The flag is set and resources detached in one locked step, so concurrent
                        // add or remove calls see a closed container with nothing left to change.
                        this.disposed = true;
                        set = (ProbingSet) this.resources;
                        this.resources = null;
                    }

                    // Items are disposed outside the lock, so a dispose callback that calls back
                    // into this container cannot deadlock on it.
                    if (set != null) {
                        Object[] objects = set.keys;
                        List th = null;
                        Object[] entries = objects;
                        int count = objects.length;

                        // This walks the whole key array, so empty slots come up as null and the
                        // instanceof test skips them.
                        for (int i = 0; i < count; ++i) {
                            Object value = entries[i];
                            if (value instanceof Disposable) {
                                Disposable q = (Disposable) value;
                                try {
                                    q.dispose();
                                } catch (Throwable error) {
                                    // Fatal errors such as VirtualMachineError propagate
                                    // immediately, leaving later items undisposed; other failures
                                    // are collected and the loop goes on.
                                    Exceptions.throwIfFatal(error);
                                    if (th == null) {
                                        th = new ArrayList();
                                    }

                                    th.add(error);
                                }
                            }
                        }

                        // A single failure is rethrown on its own, two or more are bundled into
                        // CompositeException, and no failures means a normal return.
                        if (th != null) {
                            if (th.size() == 1) {
                                // wrapOrThrow throws an Error itself and wraps a checked exception
                                // in a RuntimeException.
                                throw ExceptionHelper.wrapOrThrow((Throwable) th.get(0));
                            }

                            throw new CompositeException(th);
                        }
                    }

                    return;
                }
            default:
                if (this.disposed) {
                    return;
                } else {
                    List set;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }

                        this.disposed = true;
                        set = (List) this.resources;
                        this.resources = null;
                    }

                    if (set != null) {
                        List th = null;
                        Iterator iterator = set.iterator();

                        // A list with duplicates disposes the same item once per entry.
                        while (iterator.hasNext()) {
                            Disposable q = (Disposable) iterator.next();
                            try {
                                q.dispose();
                            } catch (Throwable error) {
                                Exceptions.throwIfFatal(error);
                                if (th == null) {
                                    th = new ArrayList();
                                }

                                th.add(error);
                            }
                        }

                        if (th != null) {
                            if (th.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) th.get(0));
                            }

                            throw new CompositeException(th);
                        }
                    }

                    return;
                }
        }
    }
}
