/*
 * Bundles many small callbacks into one function class: the kind of each instance picks a branch
 * of invoke, which casts its argument to the expected type and acts on it. The branches cover
 * popup repositioning, view-tree and context walking, navigation option setup, paging load-state
 * queries and database calls. nextDestination and updateState are shared by several kinds. Preset
 * instances exist for kinds 0 to 20.
 */
package app.popup

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.u0_2
import app.client.pipeline.BlockState
import app.client.pipeline.LoadStateHolder
import app.client.pipeline.LoadType
import common.DefaultValue
import kotlin.jvm.internal.Lambda
import androidx.navigation.AnimBuilder as AnimBuilderScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.datastore.preferences.core.Preferences.Key as SettingKey
import storage.Database
import storage.StorageItem
import viewmodel.ViewModelInitializerScope

/** Shared one-argument function whose behaviour is selected by [kind]. */
class SwitchLambda(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Ready instances exist for kinds 0 through 20. Kinds 21 to 28 have no preset here and need
     * their own constructor call.
     */
    companion object {
        @JvmField val attachedRefresher = SwitchLambda(0)
        @JvmField val contextProvider = SwitchLambda(1)
        @JvmField val entryFormatter = SwitchLambda(2)
        @JvmField val viewModelInitializer = SwitchLambda(3)
        @JvmField val parentViewFinder = SwitchLambda(4)
        @JvmField val lifecycleOwnerFinder = SwitchLambda(5)
        @JvmField val parentViewLookup = SwitchLambda(6)
        @JvmField val viewModelStoreOwnerFinder = SwitchLambda(7)
        @JvmField val baseContextUnwrapper = SwitchLambda(8)
        @JvmField val contextUnwrapper = SwitchLambda(9)
        @JvmField val navOptionsBuilder = SwitchLambda(10)
        @JvmField val destinationMatcher = SwitchLambda(11)
        @JvmField val destinationParentMatcher = SwitchLambda(12)
        @JvmField val animBuilder = SwitchLambda(13)
        @JvmField val popUpToBuilder = SwitchLambda(14)
        @JvmField val destinationSelector = SwitchLambda(15)
        @JvmField val destinationSelectorAlt = SwitchLambda(16)
        @JvmField val popUpToAllBuilder = SwitchLambda(17)
        @JvmField val navOptionsBuilderAlt = SwitchLambda(18)
        @JvmField val navArgsGetter = SwitchLambda(19)
        @JvmField val functionInvoker = SwitchLambda(20)
    }

    /**
     * Steps one level down a wrapper chain and returns null once the context is not a
     * ContextWrapper, so repeated calls walk the chain until it ends.
     */
    fun unwrapContext(context: Context): Context? {
        return if (context is ContextWrapper) context.baseContext else null
    }

    /**
     * Gives null when there is no parent or when the parent is a ViewParent that is not itself a
     * View, which ends an upward walk of the view tree.
     */
    fun parentView(view: View): View? {
        val parent = view.parent
        return if (parent is View) parent else null
    }

    /**
     * Kinds 11 and 12 step up, kind 15 returns any parent, and every other kind (16 through
     * invoke) steps into a graph's start node. For example, a graph with startId 5 yields its node
     * 5, and a plain destination yields null.
     */
    fun nextDestination(destination: NavDestination): NavDestination? {
        return when (kind) {
            11, 12 -> {
                // Climbs to the parent graph only while the destination is that graph's start
                val parent = destination.parent
                if (parent != null && parent.startId == destination.id) parent else null
            }
            15 -> destination.parent
            else -> {
                // Descends into the start destination of a graph
                if (destination is NavGraph) destination.findNode(destination.startId, true) else null
            }
        }
    }

    /**
     * Kind 21 only re-enables refresh. Any other kind blocks both APPEND and PREPEND with
     * REQUIRES_REFRESH and leaves REFRESH untouched.
     */
    fun updateState(holder: LoadStateHolder) {
        when (kind) {
            21 -> holder.refreshAllowed = true
            else -> {
                val requiresRefresh = BlockState.REQUIRES_REFRESH
                holder.setBlockState(LoadType.APPEND, requiresRefresh)
                holder.setBlockState(LoadType.PREPEND, requiresRefresh)
            }
        }
    }

    /**
     * Every branch casts arg first, so an argument of the wrong type throws ClassCastException
     * before any effect. Any kind not listed, including negative values or values above 28, falls
     * to the last branch and returns StorageItem.execute().
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val source = arg as PopupHostView
                // Repositioning is skipped for a detached view, and the result is Unit either way.
                if (source.isAttachedToWindow) {
                    source.reposition()
                }
                Unit
            }
            1 -> {
                // The context is only type-checked, and the result is always the shared
                // DefaultValue.instance.
                arg as Context
                DefaultValue.instance
            }
            2 -> {
                // Formats one settings entry as an indented line, so a key named theme with value
                // dark becomes two spaces followed by theme = dark.
                val entry = arg as Map.Entry<*, *>
                "  ${(entry.key as SettingKey<*>).name} = ${entry.value}"
            }
            3 -> {
                arg as ViewModelInitializerScope
                u0_2()
            }
            4 -> {
                parentView(arg as View)
            }
            5 -> {
                val tag = (arg as View).getTag(com.fastrunkitchen.R.id.view_tree_lifecycle_owner)
                // A missing tag, or a tag of another type, gives null through the safe cast
                // instead of an exception.
                tag as? LifecycleOwner
            }
            6 -> {
                parentView(arg as View)
            }
            7 -> {
                val tag = (arg as View).getTag(com.fastrunkitchen.R.id.view_tree_view_model_store_owner)
                tag as? ViewModelStoreOwner
            }
            8 -> {
                unwrapContext(arg as Context)
            }
            9 -> {
                unwrapContext(arg as Context)
            }
            10 -> {
                val options = arg as NavOptionsBuilder
                if (kind == 10) {
                    options.restoreState = true
                } else {
                    options.launchSingleTop = true
                }
                Unit
            }
            11 -> {
                nextDestination(arg as NavDestination)
            }
            12 -> {
                nextDestination(arg as NavDestination)
            }
            13 -> {
                val anim = arg as AnimBuilderScope
                anim.enter = 0
                anim.exit = 0
                Unit
            }
            14 -> {
                val popUp = arg as PopUpToBuilder
                if (kind == 14) {
                    popUp.inclusive = true
                }
                Unit
            }
            15 -> {
                nextDestination(arg as NavDestination)
            }
            16 -> {
                nextDestination(arg as NavDestination)
            }
            17 -> {
                val popUp = arg as PopUpToBuilder
                if (kind == 14) {
                    popUp.inclusive = true
                }
                Unit
            }
            18 -> {
                val options = arg as NavOptionsBuilder
                // This branch shares the kind-10 body, but with kind 18 the check fails, so
                // launchSingleTop is set instead of restoreState.
                if (kind == 10) {
                    options.restoreState = true
                } else {
                    options.launchSingleTop = true
                }
                Unit
            }
            19 -> {
                (arg as NavBackStackEntry).destination
            }
            20 -> {
                (arg as Function0<*>).invoke()
                Unit
            }
            21 -> {
                updateState(arg as LoadStateHolder)
                Unit
            }
            22 -> {
                updateState(arg as LoadStateHolder)
                Unit
            }
            23 -> {
                val holder = arg as LoadStateHolder
                // First pending entry, other than a refresh, whose load type is not blocked
                holder.pendingEntries
                    .firstOrNull { entry ->
                        val loadType = entry.loadType
                        loadType != LoadType.REFRESH &&
                            holder.blockStates[loadType.ordinal] == BlockState.UNBLOCKED
                    }
                    ?.let { entry ->
                        entry.loadType to entry.state
                    }
            }
            24 -> {
                val holder = arg as LoadStateHolder
                // The state of the first REFRESH entry, or null when no refresh is pending.
                holder.pendingEntries
                    .firstOrNull { entry -> entry.loadType == LoadType.REFRESH }
                    ?.state
            }
            25 -> {
                (arg as Database).attachedDatabases()
            }
            26 -> {
                (arg as Database).checkIntegrity()
            }
            27 -> {
                (arg as Database).path
            }
            28 -> {
                arg as Database
                null
            }
            else -> {
                (arg as StorageItem).execute()
            }
        }
    }
}
