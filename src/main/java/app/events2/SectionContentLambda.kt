/*
 * Both invoke overloads route by variant. The two-argument form unboxes the composer and the Int,
 * then the typed form calls one of three functions. Each function gets the stored isTopBar,
 * content and changed, so every variant recomposes with its original arguments.
 */
package app.events2

import app.navigation2.c1_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by three composables; [variant] selects which one is recomposed.
 */
public class SectionContentLambda(
    public val isTopBar: Boolean,
    public val content: Function0<*>,
    public val changed: Int,
    public val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    public fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        when (variant) {
            0 -> {
                // changed or 1 sets the lowest bit before passing through a0.q_2.R, so a stored
                // changed of 6 becomes 7. The other variants differ only in the function called.
                com.bumptech.glide.e_2.A(isTopBar, content, composer, a0.q_2.R(changed or 1))
                return
            }
            1 -> {
                c1_2.c(isTopBar, content, composer, a0.q_2.R(changed or 1))
                return
            }
            else -> {
                a7.j_2.w(isTopBar, content, composer, a0.q_2.R(changed or 1))
                return
            }
        }
    }
}
