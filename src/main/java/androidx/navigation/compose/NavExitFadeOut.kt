/*
 * Provides, through the shared INSTANCE, a one-argument lambda that ignores its transition scope
 * and returns b_2.e applied to AnimationSpecs.tweenSpec(700, 0, null, 6) and 2.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope
import animationspecs.AnimationSpecs
import kotlin.jvm.internal.Lambda

class NavExitFadeOut : Lambda<Any?>(1), Function1<TransitionScope?, Any?> {

    override fun invoke(scope: TransitionScope?): Any? {
        return androidx.compose.animation.b_2.e(AnimationSpecs.tweenSpec(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val INSTANCE = NavExitFadeOut()
    }
}
