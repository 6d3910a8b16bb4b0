package app.basket2

import com.bumptech.glide.d_2
import androidx.compose.runtime.State as j3_2
import app.nav.e_2
import td.b1_2

class ProgressAnimator(
    private val animatable: e_2<Float, *>,
    private val setting: j3_2<*>,
) {
    suspend operator fun invoke() {
        // The target is read once; later progress changes are not followed.
        val progress = d_2.F(setting).progressState.fraction
        animatable.c(progress, b1_2.v(1000))
    }
}
