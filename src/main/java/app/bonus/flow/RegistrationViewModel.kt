/*
 * Runs a phone-based registration flow. handleEvent matches each StoreEvent and then updates
 * RegistrationViewState through updateState, runs suspend work inside launch blocks, or emits
 * navigation effects with sendAction. A code can be requested only with personal-data consent, a
 * ten-character phone and nothing loading. Typing a fourth code character starts verification; on
 * success the code registers the push token, clears the address and cached product data, and then
 * picks the next screen. resolveBonusesScreen picks that screen from the saved addresses, while
 * isRegistrationComplete and screenState carry results from one event to later ones.
 */
package app.bonus.flow

import address.AddressInteractor
import analytics2.AnalyticsHelper
import android.os.SystemClock
import app.bonuses.BonusLimit
import app.bonuses.PromoCodeUseCase
import app.bonuses.RegistrationCheck
import app.bonuses.RegistrationCode.OtpRejected
import app.bonuses.RegistrationCode.OtpVerified
import app.bonuses.RegistrationRepositoryOwner
import app.bonuses.WelcomeBonusInteractor
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.flow.StateUpdater
import app.combo.ProductRepository
import app.menu.MenuFetcher
import app.model.MenuInteractor
import app.navigation2.RouteArgReader
import auth.AuthStore
import com.google.firebase.messaging.FirebaseMessaging
import features.EventListener
import coroutines.ModifyStateLambda
import firstlaunch.FirstLaunchRepository
import kotlinx.coroutines.delay
import menu.StateTransitions
import push.PushAuthCoordinator
import push.messaging.GalvenorInitializer

class RegistrationViewModel(
    private val requestOtpUseCase: RegistrationRepositoryOwner,
    private val checkOtpUseCase: RegistrationCheck,
    private val pushStarter: PushAuthCoordinator,
    private val componentsController: EventListener,
    private val addressInteractor: AddressInteractor,
    private val welcomeBonusesUseCase: WelcomeBonusInteractor,
    private val getWelcomeBonusesUseCase: BonusLimit,
    val applyPromoCodeUseCase: PromoCodeUseCase,
    private val menuInteractor: MenuInteractor,
    private val authStore: AuthStore,
    firstLaunchRepository: FirstLaunchRepository
) : StateStore<RegistrationViewState, StoreEvent>(
    RegistrationViewState.initState,
    "RegistrationViewModel"
) {

    /**
     * Set only when a code is verified, from result.isNewUser. OnAddressSelectedEvent reads it
     * later to choose welcome bonuses or the menu, so it must keep its value between events.
     */
    private var isRegistrationComplete: Boolean = false

    private fun currentState(): RegistrationViewState = getState()

    /** A screen of the flow opened: handled like every other event. */
    fun onScreenOpened(event: ScreenOpenedEvent) = dispatch(event)

    /**
     * Each expected event type has its own branch; any other event throws
     * NoWhenBranchMatchedException.
     */
    override fun handleEvent(event: StoreEvent) {
        when (event) {
            is OnAdAccessCheckedEvent -> {
                updateState { ModifyStateLambda(14, event.checked)(this) as RegistrationViewState }
            }
            is OnApplyPromoCodeClickedEvent -> {
                // An empty promo code claims the welcome bonus and navigates; a non-empty one is
                // handed to PhoneCheckCoroutine. Loading stays on across both suspend calls and is
                // cleared only after the destination is known.
                if (currentState().promoCode.isEmpty()) {
                    launch {
                        updateState(StateReducer.markVerified)
                        welcomeBonusesUseCase.claimWelcomeBonus()
                        val destination = resolveBonusesScreen()
                        updateState(StateReducer.resetProgress)
                        sendAction(destination)
                    }
                } else {
                    launch(PhoneCheckCoroutine(this))
                }
            }
            is OnCodeChangedEvent -> {
                val code = event.code
                // The typed value is stored on every change, before the length test, so partial
                // input is kept in state.
                updateState(RouteArgReader(code, 16)::copyWithArg)
                // Only an exact length of four starts a check: "123" waits, "1234" checks, and
                // "12345" does not check again.
                if (code.length == 4) {
                    launch {
                        AnalyticsHelper.tertiaryAuth
                            .track("complete_registration", "registration_method" to "phone")
                        updateState(StateTransitions.codeCheckStarted)
                        // The phone is read from current state when the check runs, not captured
                        // from the event.
                        val result = checkOtpUseCase.checkRegistrationCode(currentState().phone, code)
                        // Both trackers receive the same result, "right" for OtpVerified and
                        // anything else as "wrong".
                        for (trackers in arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)) {
                            trackers.track("confirmation", "type" to if (result is OtpVerified) "right" else "wrong")
                        }
                        when (result) {
                            is OtpVerified -> {
                                check(pushStarter.authStore.getAuthData() != null) { "Push notification available for authorized user" }
                                // Register the current push token with the push provider
                                val provider = pushStarter.pushController as GalvenorInitializer
                                // The token arrives asynchronously; the StateUpdater listener
                                // receives it on success without suspending this coroutine.
                                FirebaseMessaging.getInstance().token.addOnSuccessListener(StateUpdater(18, provider))
                                componentsController.dispatch()
                                addressInteractor.clearAddress()
                                authStore.hasPendingSave = false
                                // Nulling these three cache values means no product data loaded
                                // before sign-in stays in the repository.
                                val productRepository = (menuInteractor as MenuFetcher).productsRepository as ProductRepository
                                productRepository.comboCache.value = null
                                productRepository.customItemsCache.value = null
                                productRepository.kitchenCache.value = null
                                isRegistrationComplete = result.isNewUser
                                if (isRegistrationComplete) {
                                    val welcomeBonuses = getWelcomeBonusesUseCase.loadBonusAmount()
                                    updateState { copy(welcomeBonuses = welcomeBonuses) }
                                }
                                // The destination is resolved after the bonus amount is stored, so
                                // the welcome screen can read it.
                                val destination = resolveBonusesScreen()
                                updateState(StateTransitions.codeCheckFinished)
                                // Only a menu destination is replaced: a new user gets welcome
                                // bonuses instead. OpenNewAddressEffect passes through unchanged,
                                // and the same new-user choice is made later on
                                // OnAddressSelectedEvent.
                                if (destination is OpenMenuEffect) {
                                    if (isRegistrationComplete) {
                                        sendAction(OpenWelcomeBonusesEffect())
                                    } else {
                                        sendAction(OpenMenuEffect())
                                    }
                                } else {
                                    sendAction(destination)
                                }
                            }
                            is OtpRejected -> {
                                // A wrong code changes state only; no navigation is sent.
                                updateState(StateTransitions.codeRejected)
                            }
                        }
                    }
                }
            }
            is PersonalDataCheckedEvent -> {
                updateState { ModifyStateLambda(15, event.checked)(this) as RegistrationViewState }
            }
            is PhoneChangedEvent -> {
                val phone = event.phone
                updateState(RouteArgReader(phone, 17)::copyWithArg)
            }
            is PromoCodeChangedEvent -> {
                val code = event.promoCode
                updateState(RouteArgReader(code, 18)::copyWithArg)
            }
            is OnRequestCodeClickedEvent -> {
                val state = currentState()
                // Loading is switched on synchronously before launch, so a second tap arriving
                // before the coroutine starts fails the isLoading test.
                if (state.personalDataAccess && state.phone.length == 10 && !currentState().isLoading) {
                    updateState(StateTransitions.codeRequestStarted)
                    launch {
                        AnalyticsHelper.tertiaryAuth.track("registration", "registration_method" to "phone")
                        val phone = currentState().phone
                        val adAccess = currentState().adAccess
                        val repo = requestOtpUseCase.registrationRepository
                        val success = repo.requestOtp(phone, adAccess, true)
                        // On failure no effect is sent, but the loader is still cleared below.
                        if (success) {
                            updateState(StateTransitions.codeRequested)
                            sendAction(OpenCodeEffect())
                        }
                        // clearError runs 200 ms after the request returns, whatever its result.
                        delay(200L)
                        updateState(StateReducer.clearError)
                    }
                }
            }
            is OnResendClickedEvent -> {
                // The deadline is in uptime milliseconds. A resend at uptime 1,000,000 sets the
                // next allowed time to 1,300,000, since startResendTimer adds 300000 after the
                // request returns, whether or not it succeeded.
                if (currentState().timeAllowedResend <= SystemClock.uptimeMillis()) {
                    launch {
                        val phone = currentState().phone
                        val adAccess = currentState().adAccess
                        val repo = requestOtpUseCase.registrationRepository
                        repo.requestOtp(phone, adAccess, true)
                        updateState(StateReducer.startResendTimer)
                    }
                }
            }
            is ScreenOpenedEvent -> {
                if (event.screen is OpenWelcomeBonusesEffect) {
                    AnalyticsHelper.primaryAuth.track("promocode_screen")
                }
                // The flag is true only while the code screen is the opened one.
                updateState { ModifyStateLambda(16, event.screen is OpenCodeEffect)(this) as RegistrationViewState }
                // Remembered so OnWelcomeSuccessClickedEvent can tell whether the welcome-bonus
                // screen was the last one opened.
                screenState = event.screen
            }
            is OnSkipClickedEvent -> {
                for (trackers in arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)) {
                    trackers.track("skip_authentication")
                }
                // Skipping marks a pending save, which a verified code resets to false.
                authStore.hasPendingSave = true
                sendAction(OpenNewAddressEffect())
            }
            is OnTryAgainClickedEvent -> {
                sendAction(OpenWelcomeBonusesEffect())
            }
            is OnWelcomeSuccessClickedEvent -> {
                if (screenState is OpenWelcomeBonusesEffect) {
                    AnalyticsHelper.primaryAuth.track("skip_promocode_screen")
                }
                // Loading wraps the address lookup, so the UI shows progress until the destination
                // is known.
                launch {
                    updateState(StateReducer.markSubmitting)
                    val destination = resolveBonusesScreen()
                    updateState(StateReducer.clearSubmitting)
                    sendAction(destination)
                }
            }
            is OnAddressSelectedEvent -> {
                if (isRegistrationComplete) {
                    sendAction(OpenWelcomeBonusesEffect())
                } else {
                    sendAction(OpenMenuEffect())
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Loads saved addresses; an empty list leads to OpenNewAddressEffect, any address to
     * OpenMenuEffect. Because it suspends, callers invoke it inside launch.
     */
    suspend fun resolveBonusesScreen(): BonusEffect {
        val addresses = addressInteractor.loadAddresses()
        return if (addresses.isEmpty()) OpenNewAddressEffect() else OpenMenuEffect()
    }

    /**
     * Although declared last, it is initialised at construction, before any event arrives, and is
     * replaced on each ScreenOpenedEvent.
     */
    private var screenState: BonusEffect = OpenPhoneEffect()
}
