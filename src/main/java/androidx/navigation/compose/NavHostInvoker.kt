/*
 * Replays either navHostForGraph or AnimatedComposables.transitionContent as a two-argument lambda
 * over a Composer and an Int. The first constructor stores a host controller, a graph and four
 * transition lambdas with a chosen variant. The second fixes variant 3 and stores a Transition and
 * its enter, exit, dispose and content arguments in the same fields. Both invoke methods dispatch
 * on variant; in each path the Int is ignored and the captured changedBits, with bit 0 set, go
 * through ChangeFlags.update.
 */
package androidx.navigation.compose

import animated.AnimatedComposables
import androidx.compose.animation.EnterTransition as EnterSpec
import androidx.compose.animation.ExitTransition as ExitSpec
import kotlin.jvm.functions.Function3 as Callback3
import changes.ChangeFlags
import kotlin.jvm.internal.Lambda
import navhost.NavHostComposables
import androidx.navigation.NavGraph as DestinationGraph
import androidx.navigation.NavHostController as HostController
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.Transition as StateTransition
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.Modifier as UiModifier
import unnamed.Args

class NavHostInvoker : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Variants 0, 1 and 2 all make the same navHostForGraph call, and any other value takes the
     * transitionContent path. The first constructor therefore needs 0, 1 or 2 for its casts to
     * hold.
     */
    val variant: Int
    /**
     * A HostController from the first constructor, a Transition from the second.
     */
    val navHostState: Any?
    val navController: Any?
    val modifier: UiModifier
    /**
     * An Alignment from the first constructor, the ExitTransition from the second.
     */
    val alignment: Any?
    val enterTransition: Function1<*, *>
    /**
     * The exit transition Function1 from the first constructor, the two-argument shouldDispose
     * function from the second; invoke casts it to whichever its variant expects.
     */
    val exitTransition: Function<*>
    /**
     * Null when built by the second constructor.
     */
    val popEnterTransition: Any?
    val popExitTransition: Function<*>
    /**
     * Has bit 0 set before reaching ChangeFlags.update, so 4 becomes 5.
     */
    val changedBits: Int
    /**
     * Passed to the composable unchanged.
     */
    val defaultBits: Int

    constructor(
        hostController: HostController,
        graph: DestinationGraph,
        modifier: UiModifier,
        alignment: UiAlignment,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        popEnterTransition: Function1<*, *>,
        popExitTransition: Function1<*, *>,
        changedBits: Int,
        defaultBits: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.navHostState = hostController
        this.navController = graph
        this.modifier = modifier
        this.alignment = alignment
        this.enterTransition = enterTransition
        this.exitTransition = exitTransition
        this.popEnterTransition = popEnterTransition
        this.popExitTransition = popExitTransition
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Every branch forwards the same way; p2 must be a Number or the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Always sets variant 3, so invoke takes the transitionContent path. enterTransition holds
     * visible and popExitTransition holds content.
     */
    constructor(
        transition: StateTransition,
        visible: Function1<*, *>,
        modifier: UiModifier,
        enter: EnterSpec,
        exit: ExitSpec,
        shouldDispose: Function2<*, *, *>,
        content: Callback3<*, *, *>,
        changedBits: Int,
        defaultBits: Int
    ) : super(2) {
        this.variant = 3
        this.navHostState = transition
        this.enterTransition = visible
        this.modifier = modifier
        this.navController = enter
        this.alignment = exit
        this.exitTransition = shouldDispose
        this.popEnterTransition = null
        this.popExitTransition = content
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * The changed parameter is not read; the flags come from the captured fields instead.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                NavHostComposables.navHostForGraph(
                    navHostState as HostController, navController as DestinationGraph, modifier,
                    alignment as UiAlignment, enterTransition, exitTransition as Function1<*, *>,
                    popEnterTransition as Function1<*, *>, popExitTransition as Function1<*, *>, composer,
                    ChangeFlags.update(changedBits or 1), defaultBits
                )
                return
            }
            1 -> {
                NavHostComposables.navHostForGraph(
                    navHostState as HostController, navController as DestinationGraph, modifier,
                    alignment as UiAlignment, enterTransition, exitTransition as Function1<*, *>,
                    popEnterTransition as Function1<*, *>, popExitTransition as Function1<*, *>, composer,
                    ChangeFlags.update(changedBits or 1), defaultBits
                )
                return
            }
            2 -> {
                NavHostComposables.navHostForGraph(
                    navHostState as HostController, navController as DestinationGraph, modifier,
                    alignment as UiAlignment, enterTransition, exitTransition as Function1<*, *>,
                    popEnterTransition as Function1<*, *>, popExitTransition as Function1<*, *>, composer,
                    ChangeFlags.update(changedBits or 1), defaultBits
                )
                return
            }
            else -> {
                val transition = navHostState as StateTransition
                val visible = enterTransition
                val modifier = this.modifier
                val enter = navController as EnterSpec
                val exit = alignment as ExitSpec
                val shouldDispose = exitTransition as Function2<*, *, *>
                // popEnterTransition is handed to Args.touch rather than to transitionContent; the
                // second constructor sets it to null.
                Args.touch(popEnterTransition)
                AnimatedComposables.transitionContent(
                    transition, visible, modifier, enter, exit, shouldDispose,
                    popExitTransition as Callback3<*, *, *>, composer,
                    ChangeFlags.update(changedBits or 1), defaultBits
                )
                return
            }
        }
    }
}
