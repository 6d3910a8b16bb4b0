/*
 * Wraps one navHostForRoute call as a two-argument lambda taking a Composer and an Int. Every
 * other argument is captured when the lambda is built, so the call replays with the same inputs.
 */
package androidx.navigation.compose

import changes.ChangeFlags
import kotlin.jvm.internal.Lambda
import navhost.NavHostComposables
import androidx.navigation.NavHostController as HostController
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.Modifier as UiModifier

class NavHostContent(
    val navController: HostController,
    val startDestination: String,
    val modifier: UiModifier,
    val contentAlignment: UiAlignment,
    val route: String?,
    val builder: Function1<*, *>,
    val enterTransition: Function1<*, *>,
    val exitTransition: Function1<*, *>,
    val popEnterTransition: Function1<*, *>,
    val popExitTransition: Function1<*, *>,
    val changedBits: Int,
    val defaultBits: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is converted but not used. The captured changedBits go through
     * ChangeFlags.update with bit 0 set, so 6 becomes 7, and defaultBits pass unchanged.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        NavHostComposables.navHostForRoute(
            navController,
            startDestination,
            modifier,
            contentAlignment,
            route,
            builder,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            composer,
            ChangeFlags.update(changedBits or 1),
            defaultBits
        )
        return Unit
    }
}
