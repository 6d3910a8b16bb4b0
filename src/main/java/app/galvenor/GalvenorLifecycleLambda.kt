package app.galvenor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import cloud.galvenor.mobile_sdk.utils.c_2
import com.fastrunkitchen.R
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import device.ShareableInfo
import di.ModuleAccessors
import di.SdkModule
import events.Trackable
import history.AppOpenHistory
import java.util.Date
import kotlin.jvm.internal.Lambda
import lifecycle.ActivityTask
import lifecycle.ActivityTracker
import lifecycle.LifecycleService
import repository.PrimaryRepository
import repository.SecondaryRepository
import sdk.ResumeCoroutine
import sdk.SdkCore
import sdk.StartCoroutine
import service.SdkService
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import tasks.ActivityFlagTask
import ui.LayoutTarget

/**
 * A single class holds many small functions selected by variant. The companion exposes variants 1
 * to 29, while variant 0 runs a SqlStatement.
 */
class GalvenorLifecycleLambda(val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        @JvmField val PARENT_VIEW = GalvenorLifecycleLambda(1)
        @JvmField val SAVED_STATE_OWNER = GalvenorLifecycleLambda(2)
        @JvmField val SETTINGS = GalvenorLifecycleLambda(3)
        @JvmField val SIMPLE_NAME_4 = GalvenorLifecycleLambda(4)
        @JvmField val ACTIVITY_RESUMED_5 = GalvenorLifecycleLambda(5)
        @JvmField val ACTIVITY_PAUSED = GalvenorLifecycleLambda(6)
        @JvmField val ACTIVITY_STARTED = GalvenorLifecycleLambda(7)
        @JvmField val ACTIVITY_RESUMED_8 = GalvenorLifecycleLambda(8)
        @JvmField val SIMPLE_NAME_9 = GalvenorLifecycleLambda(9)
        @JvmField val SIMPLE_NAME_10 = GalvenorLifecycleLambda(10)
        @JvmField val PRIMARY_REPOSITORY_11 = GalvenorLifecycleLambda(11)
        @JvmField val PRIMARY_REPOSITORY_12 = GalvenorLifecycleLambda(12)
        @JvmField val PRIMARY_REPOSITORY_13 = GalvenorLifecycleLambda(13)
        @JvmField val SECONDARY_REPOSITORY_14 = GalvenorLifecycleLambda(14)
        @JvmField val GSON_15 = GalvenorLifecycleLambda(15)
        @JvmField val SDK_SERVICE_16 = GalvenorLifecycleLambda(16)
        @JvmField val GSON_17 = GalvenorLifecycleLambda(17)
        @JvmField val SDK_SERVICE_18 = GalvenorLifecycleLambda(18)
        @JvmField val GSON_19 = GalvenorLifecycleLambda(19)
        @JvmField val SDK_SERVICE_20 = GalvenorLifecycleLambda(20)
        @JvmField val GSON_21 = GalvenorLifecycleLambda(21)
        @JvmField val SECONDARY_REPOSITORY_22 = GalvenorLifecycleLambda(22)
        @JvmField val SDK_SERVICE_23 = GalvenorLifecycleLambda(23)
        @JvmField val SCHEDULER = GalvenorLifecycleLambda(24)
        @JvmField val CLIPBOARD_MANAGER = GalvenorLifecycleLambda(25)
        @JvmField val LIFECYCLE_SERVICE_26 = GalvenorLifecycleLambda(26)
        @JvmField val LIFECYCLE_SERVICE_27 = GalvenorLifecycleLambda(27)
        @JvmField val EXECUTOR = GalvenorLifecycleLambda(28)
        @JvmField val LAYOUT_TARGET_NO_OP = GalvenorLifecycleLambda(29)
    }

    /**
     * Every branch returns the same module member; the provider methods below follow this shape
     * too.
     */
    fun provideGson(module: SdkModule): Gson {
        return when (variant) {
            15 -> module.gson
            17 -> module.gson
            19 -> module.gson
            else -> module.gson
        }
    }

    fun providePrimaryRepository(module: SdkModule): PrimaryRepository {
        return when (variant) {
            11 -> module.primaryRepository
            12 -> module.primaryRepository
            else -> module.primaryRepository
        }
    }

    fun provideSecondaryRepository(module: SdkModule): SecondaryRepository {
        return when (variant) {
            14 -> module.secondaryRepository
            else -> module.secondaryRepository
        }
    }

    fun provideSdkService(module: SdkModule): SdkService {
        return when (variant) {
            16 -> module.sdkService
            18 -> module.sdkService
            20 -> module.sdkService
            else -> module.sdkService
        }
    }

    fun provideLifecycleService(module: SdkModule): LifecycleService {
        return when (variant) {
            26 -> module.lifecycleService
            else -> module.lifecycleService
        }
    }

    override fun invoke(p: Any?): Any? {
        return when (variant) {
            0 -> (p as SqlStatement).execute()
            1 -> {
                val view = p as View
                // Gives null when the parent is absent or is not a View.
                view.parent as? View
            }
            2 -> {
                val view = p as View
                view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            }
            3 -> (p as SdkModule).settings
            4 -> simpleNameOf(p as Trackable)
            5 -> {
                onActivityEvent(p as Activity)
                Unit
            }
            6 -> {
                onActivityEvent(p as Activity)
                Unit
            }
            7 -> {
                onActivityEvent(p as Activity)
                Unit
            }
            8 -> {
                onActivityEvent(p as Activity)
                Unit
            }
            9 -> simpleNameOf(p as Trackable)
            10 -> simpleNameOf(p as Trackable)
            11 -> providePrimaryRepository(p as SdkModule)
            12 -> providePrimaryRepository(p as SdkModule)
            13 -> providePrimaryRepository(p as SdkModule)
            14 -> provideSecondaryRepository(p as SdkModule)
            15 -> provideGson(p as SdkModule)
            16 -> provideSdkService(p as SdkModule)
            17 -> provideGson(p as SdkModule)
            18 -> provideSdkService(p as SdkModule)
            19 -> provideGson(p as SdkModule)
            20 -> provideSdkService(p as SdkModule)
            21 -> provideGson(p as SdkModule)
            22 -> provideSecondaryRepository(p as SdkModule)
            23 -> provideSdkService(p as SdkModule)
            24 -> (p as SdkModule).scheduler
            25 -> (p as SdkModule).clipboardManager
            26 -> provideLifecycleService(p as SdkModule)
            27 -> provideLifecycleService(p as SdkModule)
            28 -> (p as SdkModule).executor
            else -> {
                // Fails with a cast error if p is not a LayoutTarget, and otherwise does nothing.
                p as LayoutTarget
                Unit
            }
        }
    }

    fun simpleNameOf(trackable: Trackable): String {
        return when (variant) {
            4 -> trackable.javaClass.simpleName
            9 -> trackable.javaClass.simpleName
            else -> trackable.javaClass.simpleName
        }
    }

    /**
     * Variants 5 and 6 post tracker tasks to runner, and 8 or any other unmatched variant posts
     * ActivityTask mode 1. Variant 7 records start times.
     */
    fun onActivityEvent(activity: Activity) {
        val runner = c_2.u
        when (variant) {
            5 -> {
                val tracker = SdkCore.trackerOf(SdkCore.INSTANCE) as ActivityTracker
                runner.execute(ActivityFlagTask(tracker, activity, true, 4))
                // The resume coroutine is launched only once SdkCore reports it is initialized.
                // The tracker task above is posted either way.
                if (SdkCore.initialized) {
                    SdkCore.scope.launch(block = ResumeCoroutine(null))
                }
            }
            6 -> {
                val tracker = SdkCore.trackerOf(SdkCore.INSTANCE) as ActivityTracker
                runner.execute(ActivityTask(tracker, activity, 0))
            }
            7 -> {
                // Start times are grouped by the activity's hash code rather than by the instance.
                val hashCode = activity.hashCode()
                val timestamps = AppOpenHistory.timestamps
                val list = timestamps[hashCode] as ArrayList<Long>?
                var previous: ArrayList<Long>? = null
                if (list != null) {
                    list.add(Date().time)
                    // When a list already exists, put returns it, so previous is non-null and the
                    // list is not replaced.
                    previous = timestamps.put(hashCode, list) as ArrayList<Long>?
                }
                // The first start for this hash code begins a one-element list.
                if (previous == null) {
                    timestamps.put(hashCode, arrayListOf(Date().time))
                }

                // Five or more starts within ten seconds trigger copying the shared text to the clipboard
                val history = timestamps[hashCode] as ArrayList<Long>?
                val openedRepeatedly: Boolean
                if (history != null) {
                    // clipboardCopyAllowed is evaluated first, then at least five recorded starts
                    // are required.
                    if (runner.evaluate(true, ModuleAccessors.clipboardCopyAllowed) as Boolean && history.size >= 5) {
                        val fifthLatest = history[history.size - 5]
                        // Starts at 0, 2000, 4000, 6000 and 9000 ms qualify because 0 + 10000 >
                        // 9000. With the last start at 10000 they do not.
                        openedRepeatedly = (fifthLatest as Number).toLong() + 10000L >
                                (history.last() as Number).toLong()
                    } else {
                        openedRepeatedly = false
                    }
                } else {
                    openedRepeatedly = false
                }
                if (openedRepeatedly) {
                    val applicationContext = activity.applicationContext
                    val text = ShareableInfo.text()
                    // An empty text leaves the clipboard untouched.
                    if (text.length > 0) {
                        val manager = ContextCompat.getSystemService(applicationContext, ClipboardManager::class.java)
                        // The service lookup may yield null, in which case nothing is copied.
                        manager?.setPrimaryClip(ClipData.newPlainText(text, text))
                    }
                }
                // Launched on every start, whether or not the clipboard was written.
                SdkCore.scope.launch(block = StartCoroutine(activity, null))
            }
            else -> {
                val tracker = SdkCore.trackerOf(SdkCore.INSTANCE) as ActivityTracker
                runner.execute(ActivityTask(tracker, activity, 1))
            }
        }
    }
}
