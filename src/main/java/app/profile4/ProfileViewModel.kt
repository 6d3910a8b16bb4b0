/*
 * Profile screen store that starts loaders for profile, payment cards and banners when it is
 * created, and turns click events into one-off navigation actions. The loaders write screen state
 * through updateState. Promo-close clicks start another loader that overwrites the banners.
 */
package app.profile4

import androidx.lifecycle.viewModelScope
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.navigation4.AddressesClick
import app.navigation4.BonusesClick
import app.navigation4.CloseClick
import app.navigation4.CloseScreenEvent
import app.navigation4.OnClosePromoClick
import app.navigation4.OpenAddressesListEvent
import app.navigation4.OpenBonusesEvent
import app.navigation4.OpenOrdersEvent
import app.navigation4.OpenPaymentMethodsEvent
import app.navigation4.OpenProfileEditEvent
import app.navigation4.OrdersClick
import app.navigation4.PaymentMethodClick
import app.navigation4.ProfileNameClick
import app.navigation4.ProfileScreenState
import app.navigation4.ClickEvent
import profile.domain.ProfileDataInteractor
import app.effects.PaymentsUseCase
import promo.BannersUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

class ProfileViewModel(
    val profileDataInteractor: ProfileDataInteractor,
    val paymentsUseCase: PaymentsUseCase,
    val bannersUseCase: BannersUseCase,
) : StateStore<ProfileScreenState, StoreEvent>(
    ProfileScreenState(
        null,
        "",
        null,
        false,
        "",
        0,
        null,
        0,
        false,
        false,
        persistentListOf<Any>(),
        false,
        persistentListOf<Any>(),
        persistentListOf<Any>()
    ),
    logName = "ProfileViewModel"
) {

    /**
     * The three loaders run concurrently in the store's launch scope, and each lasts as long as
     * its own fetch or collection.
     */
    init {
        launch {ProfileStateLoader(this@ProfileViewModel).load()}
        launch {PaymentsLoader(this@ProfileViewModel).load()}
        launch {BannersLoader(this@ProfileViewModel).load()}
    }

    override fun handleEvent(event: StoreEvent) {
        // Any StoreEvent that is not a ClickEvent makes this cast throw ClassCastException.
        val profileNavigationEvent = event as ClickEvent
        // Singletons match by equality and OnClosePromoClick and CloseClick by type, so a fresh
        // CloseClick still closes the screen; unmatched events do nothing.
        when {
            profileNavigationEvent == AddressesClick.INSTANCE -> {
                sendAction(OpenAddressesListEvent())
            }

            profileNavigationEvent == BonusesClick.INSTANCE -> {
                sendAction(OpenBonusesEvent())
            }

            profileNavigationEvent is OnClosePromoClick -> {
                // Each close starts its own loader, so repeated clicks run concurrently and the
                // last banner write stays.
                viewModelScope.launch {OrdersLoader(this@ProfileViewModel, profileNavigationEvent.id).load()}
            }

            profileNavigationEvent == OrdersClick.INSTANCE -> {
                sendAction(OpenOrdersEvent())
            }

            profileNavigationEvent == PaymentMethodClick.INSTANCE -> {
                sendAction(OpenPaymentMethodsEvent())
            }

            profileNavigationEvent == ProfileNameClick.INSTANCE -> {
                sendAction(OpenProfileEditEvent())
            }

            profileNavigationEvent is CloseClick -> {
                sendAction(CloseScreenEvent())
            }
        }
    }

    companion object {
        /** The default index, 0; CategoryMapper reads it before each state update. */
        const val DEFAULT_INDEX = 0
    }
}
