/*
 * Assembles the view model for one order's detail screen from several untyped dependency holders.
 * buildOrderScreen casts each holder to a concrete implementation, takes HTTP clients, interactors
 * and use cases from them, wraps the clients in repositories and use cases, and passes eleven
 * results to DetailOrderViewModel. A holder of the wrong runtime type throws ClassCastException,
 * and a null HTTP client or profile interactor throws NullPointerException through !!.
 */
package app.obtatec

import app.api.marker.SerializableMarker
import promo.BannersUseCase
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.markers.Tagged
import di.DependencyGraph
import di.DependencyGraphImpl
import app.courier.DetailOrderViewModel
import app.di.ConfigModule
import unnamed.ServiceGraphComponent
import unnamed.ServiceGraph as ServiceGraphComponentImpl
import app.feedback.model.DislikeUseCase as FeedbackDislikeUseCase
import app.feedback.model.Reporter as FeedbackDismissUseCase
import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.GetFeedbackUseCase
import app.model5.ApiModel
import di2.AppComponent as ApiModelImpl
import app.onboarding.dependencies.OnBoardingDependencies
import app.onboarding.dependencies.AuthDependencies
import app.contract.ScreenContract as ActiveOrderChangeReceiver
import orders.network.AppliancesNumberApi as AppliancesRepositoryImpl
import orders.network.OrdersApi as OrderRepositoryImpl
import app.flow3.ApplianceStatusRepositoryAdapter
import app.flow3.OrderPaymentRequest as OrderUseCase
import orders.OrderStatusApi as OrderStatusApiHolder
import startup.LaunchRepository
import profile.ProfileDataApiImpl
import appliances.AppliancesApi
import app.obtatec.ViewModelFactory as OrderComponent
import app.badge.BadgeController

class OrderScreenProvider(
    val module: LaunchRepository,
    val httpClientProvider: ApiModel,
    val appliancesProvider: OrderStatusApiHolder,
    val ordersProvider: ConfigModule,
    val tokenProvider: AppliancesApi,
    val profileProvider: SerializableMarker,
    val component: Tagged,
    val eventsProvider: OnBoardingDependencies,
    val feedbackProvider: ServiceGraphComponent,
    val errorProvider: CoreBridge,
    val bannersProvider: DependencyGraph,
    val orderId: String
) : ScreenBuilder {
    fun buildOrderScreen(): DetailOrderViewModel {
        // component must be the ViewModelFactory imported as OrderComponent; it supplies both the
        // order HTTP client and the resource provider.
        val orderComponent = component as OrderComponent
        // Order calls use the client from the component's apiModel, not from httpClientProvider,
        // which feeds only the appliances repository below.
        val orderHttpClient = (orderComponent.apiModel as ApiModelImpl).httpClient()!!
        val orderRepository = OrderRepositoryImpl(orderHttpClient)
        // The use case is bound to this provider's orderId, so each order needs its own provider.
        val orderUseCase = OrderUseCase(orderId, orderRepository)
        val profileDataInteractor = (profileProvider as ProfileDataApiImpl).getProfileDataInteractor()!!
        // Resolved through the component's resourceProvider on every build, then cast to the
        // receiver type.
        val activeOrderChangeReceiver =
            orderComponent.resourceProvider.get() as ActiveOrderChangeReceiver
        // The events provider must be the AuthDependencies implementation.
        val eventsInteractor = (eventsProvider as AuthDependencies).createInteractor()
        // The four feedback use cases come from numbered providers of one component, read in the
        // order fourth, third, first, second, not in provider-number order.
        val feedbackComponent = feedbackProvider as ServiceGraphComponentImpl
        val getFeedbackUseCase = feedbackComponent.fourthProvider.get() as GetFeedbackUseCase
        val feedbackLikeUseCase = feedbackComponent.thirdProvider.get() as FeedbackLikeUseCase
        val feedbackDislikeUseCase =
            feedbackComponent.firstProvider.get() as FeedbackDislikeUseCase
        val feedbackDismissUseCase =
            feedbackComponent.secondProvider.get() as FeedbackDismissUseCase
        val errorSender = (errorProvider as ViewModelHolder).getViewModel()
        val appliancesHttpClient = (httpClientProvider as ApiModelImpl).httpClient()!!
        val appliancesRepository = AppliancesRepositoryImpl(appliancesHttpClient)
        // A new BadgeController is created here with all three constructor arguments null.
        val appliancesUseCase = BadgeController(null, null, null)
        // Combines that badge controller with the appliances repository into the order-change use
        // case.
        val orderChangeAppliancesUseCase = ApplianceStatusRepositoryAdapter(appliancesUseCase, appliancesRepository)
        // bannersProvider must be DependencyGraphImpl; its single provider must yield a
        // BannersUseCase.
        val bannersUseCase = (bannersProvider as DependencyGraphImpl).provider.get() as BannersUseCase
        return DetailOrderViewModel(
            orderUseCase,
            profileDataInteractor,
            activeOrderChangeReceiver,
            eventsInteractor,
            getFeedbackUseCase,
            feedbackLikeUseCase,
            feedbackDislikeUseCase,
            feedbackDismissUseCase,
            errorSender,
            orderChangeAppliancesUseCase,
            bannersUseCase
        )
    }

}
