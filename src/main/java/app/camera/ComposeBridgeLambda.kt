package app.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.foundation.layout.BoxScope

/**
 * Recomposition callback for a composable taking a [BoxScope] and a click callback.
 * Variants:
 * 0 = m4_2.l(state, onClick)
 * 1 = com.bumptech.glide.d_2.m(state, onClick)
 */
class ComposeBridgeLambda(
    val state: BoxScope,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int
) {

    /**
     * The incoming changedFlags are ignored, and any kind other than 0 takes the second branch.
     */
    @Composable operator fun invoke() {
        when (kind) {
            0 -> CameraCloseButton(state, onClick)
            else -> ShutterButton(
                state, onClick
            )
        }
    }
}
