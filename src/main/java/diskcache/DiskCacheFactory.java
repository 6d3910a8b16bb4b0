/*
 * Builds an h_2 cache from a maximum size, directory, file system and dispatcher, passing them in
 * h_2's argument order and also keeping the file system.
 */
package diskcache;

import okio.Path;

import diskcache.b_2;
import diskcache.h_2;

public final class DiskCacheFactory implements b_2 {
    public final gl.g_2 fileSystem;
    public final h_2 cache;

    public DiskCacheFactory(long maxSize, Path directory, gl.l_2 fileSystem, sk.c_2 dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new h_2(fileSystem, directory, dispatcher, maxSize);
    }
}
