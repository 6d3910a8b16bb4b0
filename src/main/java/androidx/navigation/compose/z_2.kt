/*
 * Picks the animation for a navigation change by walking the destination hierarchy of the relevant
 * back stack entry and invoking each ComposeNavigator.Destination's transition lambda. The first
 * non-null result wins. If no destination supplies one, a fallback lambda is used. Whether
 * navigator.c holds true decides which lambda set and which fallback apply.
 */
package androidx.navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import animation2.TransitionScope
import kotlin.jvm.internal.Lambda
import navigation.hierarchy.DestinationHierarchy

// kind 0 resolves the enter transition of the target entry, any other kind the exit transition of the initial entry.
class z_2(
    @JvmField val navigator: h_2,
    @JvmField val popFallback: Function1<TransitionScope, Any?>,
    @JvmField val fallback: Function1<TransitionScope, Any?>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val scope = o as TransitionScope
        return when (kind) {
            0 -> {
                // The destination is cast directly to ComposeNavigator.Destination, so an entry
                // with any other destination type throws ClassCastException here instead of
                // falling back.
                val node = (scope.targetState() as NavBackStackEntry).destination as ComposeNavigator.Destination
                // True selects the m lambdas with popFallback and false selects k with fallback; a
                // null c.value fails the Boolean cast.
                if (navigator.c.value as Boolean) {
                    // Non-Destination nodes, missing lambdas and null results are all dropped, so
                    // if the first node yields null and the second yields a transition, the second
                    // one is used.
                    DestinationHierarchy.of(node)
                        .mapNotNull { (it as? ComposeNavigator.Destination)?.m?.invoke(scope) as EnterTransition? }
                        .firstOrNull() ?: popFallback.invoke(scope) as EnterTransition?
                } else {
                    DestinationHierarchy.of(node)
                        .mapNotNull { (it as? ComposeNavigator.Destination)?.k?.invoke(scope) as EnterTransition? }
                        .firstOrNull() ?: fallback.invoke(scope) as EnterTransition?
                }
            }
            else -> {
                // Exit uses the initial state's destination rather than the target's, with n or l
                // chosen by the same flag.
                val node = (scope.initialState() as NavBackStackEntry).destination as ComposeNavigator.Destination
                if (navigator.c.value as Boolean) {
                    DestinationHierarchy.of(node)
                        .mapNotNull { (it as? ComposeNavigator.Destination)?.n?.invoke(scope) as ExitTransition? }
                        .firstOrNull() ?: popFallback.invoke(scope) as ExitTransition?
                } else {
                    DestinationHierarchy.of(node)
                        .mapNotNull { (it as? ComposeNavigator.Destination)?.l?.invoke(scope) as ExitTransition? }
                        .firstOrNull() ?: fallback.invoke(scope) as ExitTransition?
                }
            }
        }
    }
}
