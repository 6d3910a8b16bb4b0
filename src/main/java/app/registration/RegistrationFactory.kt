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
import features.EventListener
import firstlaunch.FirstLaunchRepository
import push.PushAuthCoordinator

/**
 * The registration feature, looked up in FeatureRegistry under its own class: it holds what the
 * registration flow needs and builds the flow's view model (ViewModelFactory kind 17, LazyProvider
 * kind 26). The registration graph (MultiCaseLambda kind 14) is handed this feature too.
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
