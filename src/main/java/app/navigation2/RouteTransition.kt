package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the main graph's profile edit and chat screens: the profile edit screen slides
 * in from the side, the chat rises from the bottom; both take 500 ms, like the graph's others.
 */
object RouteTransition {

    @JvmField
    val profileEditEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(tween(500), NavigationRoutes.RouteScreen15)
    }

    @JvmField
    val profileEditExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutHorizontally(tween(500), NavigationRoutes.RouteScreen16)
    }

    @JvmField
    val chatEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInVertically(tween(500), NavigationRoutes.RouteScreen15)
    }

    @JvmField
    val chatExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutVertically(tween(500), NavigationRoutes.RouteScreen16)
    }
}
