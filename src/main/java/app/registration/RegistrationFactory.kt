package app.registration

import address.AddressInteractor
import app.bonus.flow.RegistrationViewModel
import app.bonuses.BonusLimit
import app.bonuses.PromoCodeUseCase
import app.bonuses.RegistrationCheck
import app.bonuses.RegistrationRepositoryOwner
import app.bonuses.WelcomeBonusInteractor
import app.model.MenuInteractor
import auth.AuthStore
import di.Component
import di.ComponentImpl
import session.SessionModule
import features.EventListener
import firstlaunch.FirstLaunchRepository
import push.PushAuthCoordinator

/**
 * The registration feature, looked up in FeatureRegistry under its own class: it holds what the
 * registration flow needs and builds the flow's view model (ViewModelFactory kind 17, LazyProvider
 * kind 26).
 */
class RegistrationFactory(
    private val requestOtpUseCase: RegistrationRepositoryOwner,
    private val checkOtpUseCase: RegistrationCheck,
    private val pushStarter: PushAuthCoordinator,
    private val componentsController: EventListener,
    private val addressInteractor: AddressInteractor,
    private val welcomeBonusesUseCase: WelcomeBonusInteractor,
    private val getWelcomeBonusesUseCase: BonusLimit,
    private val applyPromoCodeUseCase: PromoCodeUseCase,
    private val menuInteractor: MenuInteractor,
    private val authStore: AuthStore,
    private val firstLaunchRepository: FirstLaunchRepository,
) {

    /**
     * The component of the flow's address step ("new_address", ScreenLambda kind 16): its session
     * module holds the address interactor the step saves through.
     */
    fun addressComponent(): Component = ComponentImpl(SessionModule(addressInteractor))

    /** A new registration view model over this feature's dependencies. */
    fun create(): RegistrationViewModel = RegistrationViewModel(
        requestOtpUseCase,
        checkOtpUseCase,
        pushStarter,
        componentsController,
        addressInteractor,
        welcomeBonusesUseCase,
        getWelcomeBonusesUseCase,
        applyPromoCodeUseCase,
        menuInteractor,
        authStore,
        firstLaunchRepository,
    )
}
