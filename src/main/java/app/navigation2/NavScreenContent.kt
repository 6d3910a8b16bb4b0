/*
 * Composes the screen for a navigation destination, chosen by a case index fixed at construction.
 * invoke receives the animated content scope, back stack entry, composer and an int from the
 * navigation host, casts them, and hands the first three to renderScreen. renderScreen builds each
 * screen's callbacks from the shared NavHostController. Every branch that does not return early
 * ends with the same d_2.k call on the navigator, the hidable and the composer, with 72 as its
 * last argument.
 */
package app.navigation2

import app.animation.Hidable
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import effects.Effects
import kotlin.jvm.functions.Function4 as QuadFunction
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import menu.MenuKind
import navactions.NavLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as ContentScope
import app.ui.menu.ScreenComponentsKt
import app.menuitems.SearchOpenParams

/**
 * Renders the navigation destination selected by [caseIndex] for a back stack entry.
 */
class NavScreenContent(
    private val navigator: NavHostController,
    private val hidable: Hidable,
    private val caseIndex: Int,
) : Lambda<Any?>(4), QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ContentScope
        val backStackEntry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        (p4 as Number).toInt()
        renderScreen(scope, backStackEntry, composer)
        // The result is always Unit, which fits the Any? return type.
        return Unit
    }

    private fun renderScreen(scope: ContentScope, backStackEntry: NavBackStackEntry, composer: Composer) {
        // 0, 1 and 2 select fixed screens; any other index draws the menu screen.
        when (caseIndex) {
            0 -> {
                // The nine callbacks are each bound to the navigator with their own index; the
                // last one, NavActionHandler case 0, opens DishesScreenRoute with the dish id and
                // root.
                com.bumptech.glide.d_2.c(
                    backStackEntry,
                    RouteAction(navigator, 4),
                    androidx.navigation.compose.q_2(navigator, 7),
                    androidx.navigation.compose.q_2(navigator, 8),
                    RouteAction(navigator, 5),
                    androidx.navigation.compose.q_2(navigator, 9),
                    RouteAction(navigator, 6),
                    RouteAction(navigator, 7),
                    RouteAction(navigator, 8),
                    NavActionHandler(navigator, caseIndex = 0),
                    composer,
                    8,
                )
                com.bumptech.glide.d_2.k(navigator, hidable, composer, 72)
            }
            1 -> {
                // The value read for NewTipsRoute.paramsArg is cast to SearchOpenParams?, and a
                // value of any other type throws ClassCastException.
                val openParams = com.bumptech.glide.e_2.k0(navigator, NewTipsRoute.paramsArg, composer) as SearchOpenParams?
                val firstCallback = androidx.navigation.compose.q_2(navigator, 22)
                val secondCallback = androidx.navigation.compose.q_2(navigator, 23)
                val firstAction = RouteAction(navigator, 21)
                val thirdCallback = androidx.navigation.compose.q_2(navigator, 24)
                val argAction = RouteArgAction(navigator, 4)
                val secondAction = RouteAction(navigator, 22)
                val thirdAction = RouteAction(navigator, 23)
                // The callbacks are built before this check, so with no params the branch returns
                // without drawing the screen or making the trailing d_2.k call.
                if (openParams == null) return
                m4_2.N(
                    backStackEntry,
                    firstCallback,
                    secondCallback,
                    firstAction,
                    thirdCallback,
                    argAction,
                    secondAction,
                    thirdAction,
                    openParams,
                    composer,
                    8,
                )
                com.bumptech.glide.d_2.k(navigator, hidable, composer, 72)
            }
            2 -> {
                // Case 2 reads no route arguments and passes only callbacks bound to the
                // navigator.
                ScreenComponentsKt.ActionsScreen(
                    androidx.navigation.compose.q_2(navigator, 28),
                    NavLambda(navigator, 1),
                    RouteCallback(navigator, 0),
                    RouteCallback(navigator, 1),
                    RouteCallback(navigator, 2),
                    RouteCallback(navigator, 3),
                    composer,
                    0,
                )
                com.bumptech.glide.d_2.k(navigator, hidable, composer, 72)
            }
            else -> {
                // A missing tab argument defaults to 1.
                val tab = com.bumptech.glide.e_2.k0(navigator, DishesScreenRoute.tabArg, composer) as Int? ?: 1
                // A tab value that matches no MenuKind id falls back to MenuKind.MENU instead of
                // failing.
                val kindEnum = MenuKind.values().firstOrNull { it.id == tab } ?: MenuKind.MENU
                // The content slot is a composable lambda keyed by a fixed integer and built from
                // the back stack entry and the navigator.
                ScreenComponentsKt.MenuScreen(
                    kindEnum,
                    RouteCallback(navigator, 4),
                    ComposableLambdas.composableLambda(
                        composer,
                        -1352787993,
                        androidx.compose.foundation.layout.c_2(backStackEntry, 18, navigator),
                    ),
                    RouteCallback(navigator, 13),
                    RouteCallback(navigator, 14),
                    composer,
                    384,
                )
                val deepLinkUrl = com.bumptech.glide.e_2.k0(navigator, DishesScreenRoute.linkArg, composer) as String?
                val composerImpl = composer as ComposerImpl
                // Replaceable group around the optional effect
                composerImpl.startGroup(-928730403)
                // RouteLinkEffect is launched only for a non-null link, with that link as the
                // effect key.
                if (deepLinkUrl != null) {
                    Effects.launchedEffect(deepLinkUrl, RouteLinkEffect(deepLinkUrl, navigator, null), composerImpl)
                }
                // endGroup must always pair with the startGroup above, so the group is closed
                // whether or not the effect was added.
                composerImpl.endGroup(false)
                com.bumptech.glide.d_2.k(navigator, hidable, composerImpl, 72)
            }
        }
    }
}
