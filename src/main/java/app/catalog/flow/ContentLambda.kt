package app.catalog.flow

import androidx.compose.runtime.Composer
import app.ui.compose2.ThemeState

class ContentLambda(
    private val target: ThemeState,
    private val changed: Int,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored. Both branches pass the captured changed value with its lowest
     * bit forced on.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (index) {
            0 -> com.bumptech.glide.d_2.r(target, p1, a0.q_2.R(changed or 1))
            else -> androidx.camera.extensions.internal.sessionprocessor.d_2.e(target, p1, a0.q_2.R(changed or 1))
        }
    }
}
