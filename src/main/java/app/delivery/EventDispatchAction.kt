/*
 * A no-argument callback that sends PrimaryActionClicked to [viewModel] when [eventType] is 0 and
 * SecondaryActionClicked for every other value, creating a new event object on each call.
 */
package app.delivery

import kotlin.jvm.internal.Lambda
import address2.OnButtonClicked as PrimaryActionClicked
import address2.OnShowUserClicked as SecondaryActionClicked

/**
 * Sends one of two events to [viewModel], chosen by [eventType].
 */
internal class EventDispatchAction(
    private val viewModel: MapViewModel,
    private val eventType: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() =
        when (eventType) {
            TYPE_PRIMARY -> viewModel.onEvent(PrimaryActionClicked())
            else -> viewModel.onEvent(SecondaryActionClicked())
        }

    private companion object {
        const val TYPE_PRIMARY = 0
    }
}
