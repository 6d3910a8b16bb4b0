/*
 * Captures every FadeContent argument so Compose can re-invoke that call; it forwards changedFlags
 * ORed with 1 through a0.q_2.R.
 */
package app.animation

import kotlin.jvm.internal.Lambda

internal class FadeContentLambda(
    private val themeState: v0.t_2,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val transitionState: TransitionState,
    private val onDismiss: Function0<Unit>,
    private val exitSpec: u0.m_2,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        FadeContent(themeState, enabled, visible, transitionState, onDismiss, exitSpec, composer, a0.q_2.R(changedFlags or 1))
    }
}
