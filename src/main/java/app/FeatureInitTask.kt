package app

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.veldarex.MainActivity

/** Keeps the remote feature settings in the activity's preferences once the screen is up. */
class FeatureInitTask(
    private val settings: Map<String, String>,
    private val activity: MainActivity,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val editor = activity.getPreferences(Context.MODE_PRIVATE).edit()
        settings.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }
}
