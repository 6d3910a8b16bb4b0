// Stand-in for the Galvenor push SDK's dependency module (its R8-renamed `di.SdkModule`); the SDK
// itself is not served by any registry.
package di

import android.content.ClipboardManager
import android.content.Context
import cloud.galvenor.mobile_sdk.utils.c_2
import com.google.gson.Gson
import lifecycle.LifecycleService
import preferences.SdkPreferences
import repository.PrimaryRepository
import repository.SecondaryRepository
import service.SdkService
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * What the SDK's module provides to `app.galvenor.GalvenorLifecycleLambda`'s provider kinds, each
 * made once, on first use, over the application [context].
 */
class SdkModule(val context: Context) {

    val gson: Gson by lazy { Gson() }

    val primaryRepository: PrimaryRepository by lazy { PrimaryRepository(gson) }

    val secondaryRepository: SecondaryRepository by lazy { SecondaryRepository(gson) }

    val sdkService: SdkService by lazy { SdkService(context) }

    val lifecycleService: LifecycleService by lazy { LifecycleService() }

    /** The SDK's stored settings. */
    val settings: SdkPreferences get() = SdkPreferences

    /** The SDK's delayed tasks run here, one daemon thread. */
    val scheduler: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { task -> Thread(task, "galvenor-scheduler").apply { isDaemon = true } }
    }

    val clipboardManager: ClipboardManager? get() = context.getSystemService(ClipboardManager::class.java)

    val executor: Executor get() = c_2.u
}
