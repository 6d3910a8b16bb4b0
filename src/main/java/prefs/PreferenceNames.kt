package prefs

import android.content.Context
import java.io.File

/**
 * The names of the SharedPreferences files this app has written, read once on first use from the
 * app's shared_prefs directory (file names without the ".xml" suffix).
 */
class PreferenceNames(context: Context) : PrefNamesHolder {

    private val dataDir: String = context.applicationInfo.dataDir

    @JvmField
    val names: Lazy<List<String>> = lazy {
        File(dataDir, "shared_prefs").listFiles()
            ?.filter { it.isFile && it.name.endsWith(".xml") }
            ?.map { it.name.removeSuffix(".xml") }
            ?: emptyList()
    }
}
