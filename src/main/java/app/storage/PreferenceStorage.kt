/*
 * Holds the dispatchers, context and preference names, and clears stored data by running
 * ClearStorageAction with this instance.
 */
package app.storage

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import prefs.PrefNamesHolder
import scope.CoroutineDispatchers

class PreferenceStorage(
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val context: Context,
    @JvmField val prefNamesHolder: PrefNamesHolder
) {

    /**
     * Suspends until ClearStorageAction, given this instance, finishes on the io dispatcher, which
     * keeps that work off the caller's thread.
     */
    suspend fun clearStoredData() {
        withContext(
            dispatchers.io,
            ClearStorageAction(this@PreferenceStorage, null) as suspend CoroutineScope.() -> Unit
        )
    }

}
