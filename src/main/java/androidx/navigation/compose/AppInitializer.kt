/*
 * Runs one of several app callbacks, chosen by the kind code fixed at construction, using the
 * stored Context for every service it calls. invoke is the entry point. It either returns a value
 * (a notification flag, an enqueued WorkManager operation, a storage directory or a ViewModel) or
 * delegates to runAction and returns Unit. runAction holds the side effects: building the Room
 * database once, rescheduling stale one-time events, and opening external links or the store page.
 * Because the result is Any?, each caller must know which kind it built and cast the result
 * itself.
 */
package androidx.navigation.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import app.core.AppServices
import db.EventQueries
import storage.FileStorage
import app.typesystem.TypeSystemAdapter
import unnamed.AppModule
import work.OneTimeEventWork
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function object whose kind never changes after construction; context is read on
 * every call, so it must stay valid for as long as the object is held.
 */
class AppInitializer(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 9 and any unlisted kind use AppServices.
     */
    fun createViewModel(): ViewModel {
        val context = this.context
        // From invoke, only kinds 7, 8 and 9 reach this, and each call asks the chosen service for
        // a ViewModel instead of keeping one here.
        when (kind) {
            7 -> {
                return TypeSystemAdapter.createFeatureHolder(context)
                    .viewModel()
            }
            8 -> {
                return AppModule.createPaymentController(context)
                    .paymentViewModel()
            }
            else -> {
                return AppServices.resolveServices(context).sec3dWrapperViewModelProvider
                    .get()
            }
        }
    }

    override fun invoke(): Any? {
        // Kinds 1, 2 and 10, and any value outside 1–10, go to runAction and yield Unit; there,
        // every kind except 1, 2 and 10 opens the store listing, so kind 0 or 11 does that.
        when (kind) {
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                runAction()
                return Unit
            }
            3 -> {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            4 -> {
                // The work runs no sooner than 120 seconds after enqueue, and only while a network
                // connection is available.
                val request = OneTimeWorkRequestBuilder<GalvenorOneTimeEventWorker>()
                    .setInitialDelay(120L, TimeUnit.SECONDS)
                    .addTag(OneTimeEventWork.TAG)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
                // With a unique name and KEEP, a request whose name matches work that is still
                // pending or running is dropped and the existing work stays.
                return WorkManager.getInstance(context)
                    .beginUniqueWork(OneTimeEventWork.TAG, ExistingWorkPolicy.KEEP, request)
                    .enqueue()
            }
            5 -> {
                return FileStorage.directory(context)
            }
            6 -> {
                return FileStorage.directory(context)
            }
            7 -> {
                return createViewModel()
            }
            8 -> {
                return createViewModel()
            }
            9 -> {
                return createViewModel()
            }
            10 -> {
                runAction()
                return Unit
            }
            else -> {
                runAction()
                return Unit
            }
        }
    }

    fun runAction() {
        when (kind) {
            1 -> {
                // The database is built only on the first call; later calls keep the stored
                // instance. applicationContext keeps the database from holding an Activity.
                if (AppServices.galvenorDatabase == null) {
                    AppServices.galvenorDatabase = Room.databaseBuilder(context.applicationContext, GalvenorDatabase::class.java, "galvenor_db")
                        .addMigrations(*GalvenorDatabase.migrations)
                        .build()
                }
                return
            }
            2 -> {
                // Restart the worker when queued one-time events are older than two minutes
                val millis = System.currentTimeMillis()
                // Example: at now = 1,000,000 ms, an event enqueued at 870,000 ms is 130,000 ms
                // old and counts; one that is exactly 120,000 ms old does not, since the test is
                // strict. Scheduling happens once if at least one event counts.
                LoggingExceptionHandler.runCatching(emptyList(), EventQueries.loadOneTimeEvents)
                    .filter { millis - it.enqueueTimestamp > 120000L }
                    .takeIf { it.isNotEmpty() }?.let {
                        OneTimeEventWork.schedule(context)
                    }
                return
            }
            10 -> {
                // Any exception from starting the activity, such as no app being able to open the
                // link, is caught and ignored, so the call returns normally.
                try {
                    ContextCompat.startActivity(
                        context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://shop.example/offer")
                        ),
                        null
                    )
                } catch (e: Exception) {
                }
                return
            }
            else -> {
                val packageName: String = context.packageName
                try {
                    val isHuawei = "release".equals("huawei", false)
                    val uri = Uri.parse(if (isHuawei) "appmarket://details?id=$packageName" else "market://details?id=$packageName")
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, uri), null)
                } catch (e: ActivityNotFoundException) { // если на устройстве не установлен Google Play Market
                    val isHuawei = "release".equals("huawei", false)
                    val uri = Uri.parse(
                        if (isHuawei)
                            "https://appgallery.cloud.huawei.com/marketshare/app/C104176995"
                        else
                            "https://play.google.com/store/apps/details?id=" + packageName
                    )
                    // This start is not wrapped, so a failure here propagates to the caller.
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, uri), null)
                }
                return
            }
        }
    }
}
