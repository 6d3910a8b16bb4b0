/*
 * Provides one-argument callbacks keyed by kind. Kind 0 builds a navigation controller for the
 * stored context and fills it from a saved-state Bundle: navigator state, back stack, the
 * back-stack id map, saved back-stack states and the deep-link flag. Every other kind treats its
 * argument as an optional Throwable and, on success, starts activity handling in MindboxCore.
 */
package androidx.navigation.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import handlers.ActivityHandler
import handlers.ActivityHandlerAction
import kotlinx.coroutines.launch
import sdk.MindboxCore
import sdk.MindboxStartJob
import kotlin.jvm.internal.Lambda

class NavStateRestorer(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = argument as Bundle?
                val navController = createNavController(context)

                // Restore the saved controller state from the bundle, if any
                bundle?.let {
                    // The class loader must be set before Parcelables are read, or entries of
                    // app-defined classes cannot be unparcelled.
                    it.classLoader = navController.context.classLoader
                    navController.navigatorStateToRestore = it.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = it.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Cleared before refilling, so states left over from an earlier restore do not
                    // mix with the bundle's states.
                    backStackStates.clear()
                    val backStackDestIds = it.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = it.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists pair up by position: dest ids [5, 9] with ids ["a", "b"] give
                    // 5→"a" and 9→"b". The ids list must be at least as long as the dest-id array,
                    // and if either is missing no pairs are added.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            navController.backStackMap[destId] = backStackIds[index++]
                        }
                    }
                    val backStackStateIds = it.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        for (id in backStackStateIds) {
                            val savedState = it.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (savedState != null) {
                                // Each id's entries keep their saved order; an id with no stored
                                // array is skipped.
                                val savedStateArray = ArrayDeque<NavBackStackEntryState>(savedState.size)
                                for (parcelable in savedState) {
                                    savedStateArray.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[id] = savedStateArray
                            }
                        }
                    }
                    navController.deepLinkHandled = it.getBoolean("android-support-nav:controller:deepLinkHandled")
                }

                // With a null bundle, the controller is returned fresh, with none of these fields
                // set.
                return navController
            }
            else -> {
                // Proceeds only when the argument is null, MindboxCore is initialized, the context
                // is an Activity and the lifecycle manager reports started; otherwise it just
                // returns Unit.
                if ((argument as Throwable?) == null && MindboxCore.initialized) {
                    val activity = context as? Activity
                    if (activity != null) {
                        val lifecycleManager = MindboxCore.lifecycleManager
                        if (lifecycleManager.isStarted) {
                            val handler = MindboxCore.getHandler(MindboxCore.instance) as ActivityHandler
                            // The handler action runs first, guarded by runCatching, and only then
                            // is the start job launched on MindboxCore's coroutine scope.
                            LoggingExceptionHandler.runCatching(ActivityHandlerAction(handler, activity, 2))
                            MindboxCore.coroutineScope.launch(block = MindboxStartJob(null))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
