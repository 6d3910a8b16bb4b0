/*
 * Holds the disk-cache state for one key: two clean file paths, two matching temporary dirty
 * paths, recorded lengths, and flags for readability, an active editor and zombie status. The
 * constructor builds all four paths through cache.a.d. newSnapshot gives out a Snapshot only when
 * every clean file passes cache.p.f, and it raises lockCount so that Snapshot.close can lower it
 * later.
 */
package diskcache;

import okio.Path;

import diskcache.c_2;
import diskcache.h_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A cache entry with its clean and dirty files.
 */
public final class CacheEntry {
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public final long[] lengths;
    public final String key;
    public final h_2 cache;
    public boolean readable;
    public c_2 currentEditor;
    public boolean zombie;
    /**
     * Number of open snapshots on this entry; newSnapshot raises it and Snapshot.close lowers it.
     */
    public int lockCount;

    public CacheEntry(final h_2 cache, final String key) {
        this.cache = cache;
        this.key = key;
        // two values per entry
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Reuse a single builder for all file names.
        final StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        // Length of the key plus the dot; resetting to it after each pass turns key "k" into clean
        // names k.0 and k.1 and dirty names k.0.tmp and k.1.tmp.
        final int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.a.d(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.a.d(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final Snapshot newSnapshot() {
        final h_2 cache = this.cache;
        if (! readable) {
            return null;
        }
        // No snapshot is given while an editor holds the entry or after the entry becomes a
        // zombie.
        if (currentEditor == null && !zombie) {
            final ArrayList files = this.cleanFiles;
            final int size = files.size();
            int i = 0;
            while (i < size) {
                Path file = (Path) files.get(i);
                // If cache.p.f returns false for any clean file, the entry goes to cache.P and the
                // result is null; an IOException from that call is swallowed.
                if (! cache.p.f(file)) {
                    try {
                        // the callee throws IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.P(this);
                    } catch (final IOException error) {
                        // IGNORED
                    }

                    return null;
                }
                i++;
            }
            lockCount++;
            return new Snapshot(cache, this);
        } else {
            return null;
        }
    }
}
