/*
 * Draws one of seven composable screens for a two-argument callback. The generic invoke casts its
 * arguments to a Composer and an Int and forwards them, and the typed invoke picks the screen from
 * kind.
 */
package app.navigation2

import app.activation.ActivationRequest
import app.addresses.AddressScreen
import app.common.CommonScreens
import app.ui.menu.Providers
import kotlin.jvm.internal.Lambda

/**
 * Composable content callback; [kind] selects which screen is drawn with the given [flags].
 */
class FeedbackContentLambda(
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
    }

    fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The incoming changed value is not used. Instead, flags with its lowest bit set goes
        // through a0.q_2.R, and every branch receives that same result.
        val changedFlags = a0.q_2.R(flags or 1)
        when (kind) {
            0 -> ScreenUtils.Content(composer, changedFlags)
            1 -> com.bumptech.glide.e_2.x(composer, changedFlags)
            2 -> AddressScreen.Content(composer, changedFlags)
            3 -> ActivationRequest.Content(composer, changedFlags)
            4 -> Providers.TordeLixScreen(composer, changedFlags)
            5 -> com.bumptech.glide.d_2.K(composer, changedFlags)
            else -> CommonScreens.Content(composer, changedFlags)
        }
    }
}
