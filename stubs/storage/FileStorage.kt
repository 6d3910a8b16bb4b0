// Stand-in for the push SDK's file storage (cloud.galvenor.*), which the app imports as
// storage.FileStorage; the SDK itself is not served by any registry.
package storage

import android.content.Context
import java.io.File

object FileStorage {

    /** The directory the SDK keeps its files in: the app's own files directory. */
    fun directory(context: Context): File = context.filesDir
}
