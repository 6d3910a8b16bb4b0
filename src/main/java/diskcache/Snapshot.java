/*
 * Read handle on an entry's clean files that keeps the entry pinned through lockCount until it is
 * closed.
 */
package diskcache;

import okio.Path;

import diskcache.h_2;

import java.io.Closeable;

/**
 * A snapshot of the values for an entry.
 */
public final class Snapshot implements Closeable {
    public final CacheEntry entry;
    public final h_2 cache;
    public boolean closed;

    public Snapshot(final h_2 cache, final CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public final Path getFile(final int index) {
        // Throws IllegalStateException after close; index must be within cleanFiles, which the
        // entry fills with two paths.
        if (! closed) {
            return (Path) entry.cleanFiles.get(index);
        } else {
            throw new IllegalStateException("snapshot is closed".toString());
        }
    }

    @Override
    public final void close() {
        // The closed flag makes a second close do nothing, so each snapshot lowers lockCount only
        // once.
        if (! closed) {
            closed = true;
            final h_2 cache = this.cache;
            synchronized (cache) {
                final CacheEntry _entry = this.entry;
                final int n = -- _entry.lockCount;
                // When the last open snapshot on a zombie entry closes, the entry is passed to
                // cache.P.
                if (n == 0 && _entry.zombie) {
                    cache.P(_entry);
                }
            }
        }
    }
}
