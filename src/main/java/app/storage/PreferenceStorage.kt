package app.storage

import android.content.Context
import com.bumptech.glide.c_2
import dispatch.CoroutineDispatchers
import kotlinx.coroutines.withContext

class PreferenceStorage(
    val dispatchers: CoroutineDispatchers,
    val context: Context,
    val prefNamesHolder: PrefNamesHolder
) : c_2() {

    suspend fun clearStoredData() {
        // Runs ClearStorageAction on the io dispatcher, so callers need not switch threads
        // themselves.
        withContext(dispatchers.io, ClearStorageAction(this@PreferenceStorage))
    }

}
