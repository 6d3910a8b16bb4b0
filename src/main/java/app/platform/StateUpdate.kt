package app.platform

import address.UserAddress
import app.basket.SockBanner
import app.feedback.model.Feedback
import app.feedback2.NegativeFeedbackStructure
import app.navigation.CheckoutTitleDescription
import app.navigation.CreateOrderState
import app.navigation.BasketItemUi
import app.screen.events2.BasketScreenState
import app.screen.events2.BasketUserAddressState
import camera.CameraScreenState
import camera.UriSelectedEvent
import chat.DislikeReason
import chat.NegativeFeedbackContent
import chat.NegativeFeedbackState
import kotlinx.collections.immutable.toImmutableList
import tips.TipsState

/**
 * State reducer that puts [value] into one part of a screen state; [kind] selects which part:
 * 6 the basket address, 8 the sock banner, 9 the order creation outcome, 10 the checkout title,
 * 11 the basket's dishes, 12 the checkout dishes, 16 the camera image's Uri from a [UriSelectedEvent],
 * 23 the tips popup's subtitle and dish images from the order's [Feedback], 24 the negative
 * feedback content built from a [NegativeFeedbackStructure].
 */
class StateUpdate<S>(
    val kind: Int,
    val value: Any?,
) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        6 -> (state as BasketScreenState).copy(
            addressState = (value as UserAddress?)?.let { address ->
                BasketUserAddressState(address.id, address.address, address.comment, address.kitchenId)
            }
        )
        8 -> (state as BasketScreenState).copy(sockBannerState = value as SockBanner?)
        9 -> (state as BasketScreenState).copy(createOrderState = value as CreateOrderState?)
        10 -> (state as BasketScreenState).copy(
            checkoutState = state.checkoutState.copy(titleDescription = value as CheckoutTitleDescription?)
        )
        11 -> (state as BasketScreenState).copy(dishesListState = (value as List<BasketItemUi>).toImmutableList())
        12 -> (state as BasketScreenState).copy(
            checkoutState = state.checkoutState.copy(checkoutList = (value as List<BasketItemUi>).toImmutableList())
        )
        16 -> (state as CameraScreenState).copy(imageVideoUri = (value as UriSelectedEvent).uri)
        23 -> {
            val feedback = value as Feedback
            (state as TipsState).copy(
                subtitle = feedback.subtitle,
                images = feedback.items.map { it.image }.toImmutableList()
            )
        }
        24 -> {
            val structure = value as NegativeFeedbackStructure
            // The content arrives with no reason checked and an empty comment, so sending starts
            // disabled; loading of the content ends here.
            (state as NegativeFeedbackState).copy(
                contentLoading = false,
                content = NegativeFeedbackContent(
                    orderId = structure.orderId,
                    orderNumber = structure.orderNumber,
                    title = structure.title,
                    reasons = structure.options.map { option ->
                        DislikeReason(option.id, option.message, false)
                    }.toImmutableList(),
                    buttonText = structure.button,
                    buttonEnabled = false,
                    comment = ""
                )
            )
        }
        else -> state
    } as S
}
