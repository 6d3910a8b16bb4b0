/*
 * Handles an OpenNewCard event by navigating to the new-card route. It passes the next navigation
 * and a Tips payment source built from the event's order id and amount, then clears the shared
 * state. Variant 0 reads state as a Boolean? save-card flag and tags the source "old widget".
 * Other variants read state as a TipsCard? and tag it "new widget".
 */
package app.navigation2

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState as ObservableValue
import payment.models.Tips
import tips.OpenNewCard
import tips.TipsCard

class WidgetSaveHandler(
    val variant: Int,
    val state: ObservableValue<Any?>,
    val navigator: NavHostController,
    val name: String,
) : (OpenNewCard) -> Unit {
    fun saveWidget(
        it: OpenNewCard,
    ) {
        when (variant) {
            0 -> {
                navigator.navigate(
                    NewCardRoute.INSTANCE.withParams(
                        NewCardRoute.nextNavigation.key to NewCardRoute.nextNavigation.writer(NewCardArgs.withSaveCard(name, state.value as Boolean?)),
                        NewCardRoute.paymentSourceType.key to NewCardRoute.paymentSourceType.writer(Tips(it.orderId, it.amount, "old widget"))
                    )
                )

                // The state is read into the params before this reset. The destination gets the
                // old value, and the next event starts from null.
                state.value = null
            }
            else -> {
                navigator.navigate(
                    NewCardRoute.INSTANCE.withParams(
                        NewCardRoute.nextNavigation.key to NewCardRoute.nextNavigation.writer(NewCardArgs.withCard(name, state.value as TipsCard?)),
                        NewCardRoute.paymentSourceType.key to NewCardRoute.paymentSourceType.writer(Tips(it.orderId, it.amount, "new widget"))
                    )
                )
                state.value = null
            }
        }
    }

    override fun invoke(p1: OpenNewCard) {
        saveWidget(p1)
    }
}
