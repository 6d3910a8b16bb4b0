/*
 * edit first closes out the wrapped c_2 editor with true, then asks the cache for a Snapshot of
 * the entry's key, all under the cache's lock.
 */
package diskcache;

import diskcache.c_2;
import diskcache.h_2;

public final class Editor {
    public final c_2 editor;


    public Editor(final c_2 editor) {
        this.editor = editor;
    }

    public final SnapshotHandle edit() {
        final c_2 _editor = this.editor;
        final h_2 doorCache = (h_2) _editor.e;
        Snapshot handle;
        synchronized (doorCache) {
            // When field a is 0 the editor's own b(true) runs; otherwise v8.d_2.c is called and
            // flag b is set directly.
            switch (_editor.a) {
                case 0 -> _editor.b(true);
                default -> {
                    v8.d_2.c((v8.d_2) _editor.e, _editor, true);
                    _editor.b = true;
                }
            }
            handle = doorCache.o(((CacheEntry) _editor.c).key);
        }
        // A missing snapshot gives null rather than an empty handle.
        return handle != null ? new SnapshotHandle(handle) : null;
    }
}
