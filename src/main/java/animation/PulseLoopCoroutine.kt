package animation

import com.bumptech.glide.d_2
import kotlinx.coroutines.delay
import app.tasks.g0_2

private suspend fun pulseLoop(
    first: g0_2,
    amplitude: Float,
    second: g0_2,
) {
    d_2.K1(first, amplitude)
    // The loop never ends by itself; it stops only when the coroutine is cancelled at delay.
    while (true) {
        d_2.K1(second, amplitude)
        delay(15)
        d_2.K1(first, amplitude)
    }
}
