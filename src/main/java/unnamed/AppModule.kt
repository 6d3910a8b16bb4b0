/*
 * Wires up objects for an order chat screen by looking them up in the FeatureRegistry provider map
 * and passing them into constructors. Each factory method fetches what it needs from
 * FeatureRegistry.providers, fails with IllegalStateException if any lookup is missing, then
 * builds its result. createMessageHandler goes a step further: it builds a ServiceGraphBuilder and
 * pulls sub-objects from its parts before it builds the NegativeFeedbackViewModel. Content is the
 * only instance member; the factories are static so Java callers can use them.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import app.model5.ApiModel
import app.factory.ProviderBinding
import app.chat2.NegativeFeedbackViewModel
import kitchen.api.ComboContract
import di2.AppComponent
import kitchen.base.DelayedMessagesContainer
import app.di.FlagsModule
import app.di.InteractorFactory
import app.feedback.model.DislikeUseCase
import features.FeatureRegistry
import feedback.NegativePointsRepository
import graph.ServiceGraphBuilder
import app.messages.MessageSender as InnerMessageInterceptorImpl
import app.factory2.MessagingDependencies as MessageFactory
import app.factory2.MessagingComponentImpl as MessageFactoryImpl
import products.ProductsApi
import app.coroutines.DislikeReasonUseCase
import app.resources.ResourceSource
import app.di3.AppServiceComponent
import app.di3.AppServiceProvider
import app.settings2.FeatureApi
import dagger.internal.Preconditions
import unnamed.DependencyHolder as OrderSession

/**
 * Holds no state, so the factories can create a fresh instance whenever a collaborator needs one.
 */
class AppModule() {

    /**
     * Composable entry point that hands both navigation callbacks straight to OrderChatActions,
     * with no other logic.
     */
    @Composable
    fun Content(openMenu: () -> Unit, closeScreen: () -> Unit) {
        OrderChatActions(openMenu, closeScreen)
    }

    companion object {

        /**
         * Fails fast if any of the five keys is unregistered. ResourceSource and
         * ServiceGraphComponent are only checked for presence; their values are not passed on.
         */
        @JvmStatic
        fun createOrderSession(context: Context, orderId: String, parentAction: String): OrderSession {
            // The lookup pattern used throughout: providers is keyed by Class and get() yields the
            // instance. The safe cast gives null when the entry is absent or of another type, and
            // either case throws IllegalStateException, e.g. "ApiModel feature not found".
            val apiModel = (FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel)
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            (FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource)
                ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val layoutComposer = (FeatureRegistry.providers[AppServiceComponent::class.java]?.get() as? AppServiceComponent)
                ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
            val n = (FeatureRegistry.providers[MessageFactory::class.java]?.get() as? MessageFactory)
                ?: throw IllegalStateException("${MessageFactory::class.simpleName} feature not found")
            (FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as? ServiceGraphComponent)
                ?: throw IllegalStateException("${ServiceGraphComponent::class.simpleName} feature not found")
            // A new AppModule is created here, not this, because the method sits in the companion
            // object and has no instance.
            return OrderSession(AppModule(), apiModel, layoutComposer, n, orderId, parentAction)
        }

        @JvmStatic
        fun createPaymentController(context: Context): InteractorFactory {
            val apiModel = (FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel)
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val resources = (FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource)
                ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val providerConfig = (FeatureRegistry.providers[ProviderBinding::class.java]?.get() as? ProviderBinding)
                ?: throw IllegalStateException("${ProviderBinding::class.simpleName} feature not found")
            val productsConfig = (FeatureRegistry.providers[FlagsModule::class.java]?.get() as? FlagsModule)
                ?: throw IllegalStateException("${FlagsModule::class.simpleName} feature not found")
            val registry = (FeatureRegistry.providers[ProductsApi::class.java]?.get() as? ProductsApi)
                ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
            val comboContract = (FeatureRegistry.providers[ComboContract::class.java]?.get() as? ComboContract)
                ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
            val featureApi = (FeatureRegistry.providers[FeatureApi::class.java]?.get() as? FeatureApi)
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            // Arguments are positional, so their order must match the InteractorFactory
            // constructor.
            return InteractorFactory(
                apiModel,
                resources,
                providerConfig,
                productsConfig,
                registry,
                comboContract,
                featureApi
            )
        }

        @JvmStatic
        internal fun createMessageHandler(): NegativeFeedbackViewModel {
            val apiModel = (FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel)
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            (FeatureRegistry.providers[ResourceSource::class.java]?.get() as? ResourceSource)
                ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val n = (FeatureRegistry.providers[MessageFactory::class.java]?.get() as? MessageFactory)
                ?: throw IllegalStateException("${MessageFactory::class.simpleName} feature not found")
            val featureProvider = (FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as? ServiceGraphComponent)
                ?: throw IllegalStateException("${ServiceGraphComponent::class.simpleName} feature not found")
            val layoutComposer = (FeatureRegistry.providers[AppServiceComponent::class.java]?.get() as? AppServiceComponent)
                ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
            // The graph takes the same lookups plus a fresh AppModule, and exposes source,
            // factory, dependency and serviceComponent for the steps that follow.
            val graph = ServiceGraphBuilder(AppModule(), apiModel, n, featureProvider, layoutComposer)

            // The HTTP client comes from the graph source viewed as AppComponent.
            val httpClient = (graph.source as AppComponent).httpClient()
            // Each object is registered with Preconditions as soon as it is obtained,
            // before the view model is built.
            Preconditions.checkNotNullFromComponent(httpClient)
            // The client and the dislike use case feed DislikeReasonUseCase, so both are obtained
            // before it.
            val negativePointsRepository = NegativePointsRepository(httpClient)
            // Takes the use case from the factory's firstProvider, cast to DislikeUseCase.
            val dislikeUseCase = (graph.factory as ServiceGraph).firstProvider.get() as DislikeUseCase
            Preconditions.checkNotNullFromComponent(dislikeUseCase)
            val getDislikeReasonUseCase = DislikeReasonUseCase(negativePointsRepository, dislikeUseCase)

            // The interceptor and the delayed-message container both come from the dependency part
            // cast to MessageFactoryImpl, each through its own provider.
            val innerMessageInterceptor = (graph.dependency as MessageFactoryImpl).innerMessageInterceptorProvider.get() as InnerMessageInterceptorImpl
            Preconditions.checkNotNullFromProvides(innerMessageInterceptor)

            val delayedMessagesContainer = (graph.dependency as MessageFactoryImpl).delayedMessagesContainerProvider.get() as DelayedMessagesContainer
            Preconditions.checkNotNullFromComponent(delayedMessagesContainer)

            // firstProvider.get() is called a second time here, and this result is the one passed
            // to the view model.
            val dislikeUseCaseFlag = (graph.factory as ServiceGraph).firstProvider.get() as DislikeUseCase
            Preconditions.checkNotNullFromComponent(dislikeUseCaseFlag)

            // Resources come from serviceComponent cast to AppServiceProvider; Dagger's
            // Preconditions check throws NullPointerException if getService returned null.
            val resourceProvider = (graph.serviceComponent as AppServiceProvider).getService()
            Preconditions.checkNotNullFromComponent(resourceProvider)
            // Only resourceProvider, the container, the interceptor, dislikeUseCaseFlag and the
            // composed reason use case reach the view model.
            return NegativeFeedbackViewModel(
                resourceProvider,
                delayedMessagesContainer,
                innerMessageInterceptor,
                dislikeUseCaseFlag,
                getDislikeReasonUseCase
            )
        }
    }
}
