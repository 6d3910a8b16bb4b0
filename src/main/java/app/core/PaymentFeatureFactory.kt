/*
 * Turns a PaymentSource into a payment use case. For Tips it fetches eight registered features and
 * then wires a fresh provider graph by hand. In that graph a selected-card store and two payment
 * repositories feed a payment-selection interactor. That interactor and further features feed the
 * InteractorFactory whose result is returned. For PaymentSourceDefault it asks the registered
 * Effect, viewed as an AppComponent, for its view-model provider, and every feature comes from
 * FeatureRegistry through requireFeature.
 */
package app.core

import android.content.Context
import app.analytics2.ScreenProvider
import app.api.marker.SerializableMarker
import app.bridge.CoreBridge
import app.cache.mapped.SelectableItem
import app.di3.AppServiceComponent
import app.di4.RepositorySwitchProvider
import app.effects.Effect
import app.effects.PaymentGateway as PayUseCase
import app.factory.IndexedProvider
import app.factory.InteractorFactory
import app.model5.ApiModel
import app.obtatec.ProviderSupplier
import app.resources.ResourceSource
import unnamed.SwitchingProvider
import bridging.BridgeProvider
import features.Feature
import features.FeatureRegistry
import javax.inject.Provider
import injection.ComponentProvider
import internal.provider.InstanceFactory
import dagger.internal.DoubleCheck
import internal.provider.SetFactory
import launch.LaunchRepositoryProvider
import payment.models.PaymentSource
import payment.models.PaymentSourceDefault
import payment.models.Tips
import bindings.ResourceBinding
import java.util.Collections

// Looks up a registered feature of the given type or fails with its name.
private inline fun <reified T : Feature> requireFeature(): T {
    // The lookup is keyed by the exact class object, so a feature stored under another class key
    // is not found; a missing key gives null.
    val provider = FeatureRegistry.providers[T::class.java]
    // A null provider short-circuits to null, which the safe cast below turns into the exception.
    val feature = provider?.get() as Feature?
    return feature as? T ?: throw IllegalStateException("${T::class.simpleName} feature not found")
}

/**
 * Holds the Context that the tips graph hands, through one InstanceFactory, to both the
 * selected-card store and the cards repository.
 */
class PaymentFeatureFactory(val context: Context) {
    /**
     * Each Tips call builds a new graph, so the DoubleCheck wrappers share instances only within
     * that call, not across calls.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(source: PaymentSource): PayUseCase {
        return when (source) {
            is Tips -> {
                val params = TipsParams(
                    orderId = source.orderId,
                    amount = source.amount,
                    source = source.source)

                // Any missing feature throws here before any provider is built.
                val api = requireFeature<ApiModel>()
                val resourceProvider = requireFeature<ResourceSource>()
                val componentProvider = requireFeature<ComponentProvider>()
                val appServiceComponent = requireFeature<AppServiceComponent>()
                val selectableItemChecker = requireFeature<SelectableItem>()
                val coreBridge = requireFeature<CoreBridge>()
                val launchRepositoryProvider = requireFeature<LaunchRepositoryProvider>()
                val serializableMarker = requireFeature<SerializableMarker>()

                // Wires the tips payment providers by hand.
                val screenModule = ScreenProvider()
                val module = AppServices()
                val cardsModule = ScreenProvider()
                val contextFactory = InstanceFactory.of(context)
                // Kind 2 makes ContextProvider build a SelectedCardStore; DoubleCheck keeps one
                // instance, which RepositoryProvider later reads as its SelectRepository.
                val selectedCardStoreProvider = DoubleCheck.provider(
                    ContextProvider(screenModule, contextFactory, 2))
                val dispatchersProvider = ResourceBinding(resourceProvider, 13)
                val apiProvider = SwitchingProvider(api, 18)
                // The TipsParams reach the graph only through this factory and paramsProvider,
                // which both repository branches share.
                val paramsFactory = InstanceFactory.of(params)
                val paramsProvider = RepositorySwitchProvider(module, apiProvider, paramsFactory, 3)
                val selectableItemProvider = CaseProvider(selectableItemChecker, 2)
                val cardsRepositoryProvider = DoubleCheck.provider(
                    CardsPaymentsRepositoryProvider(
                        cardsModule,
                        contextFactory,
                        dispatchersProvider,
                        paramsProvider,
                        selectableItemProvider))
                val cardsPaymentsProvider = DoubleCheck.provider(
                    CardsRepositoryProvider(cardsModule, cardsRepositoryProvider, 1))
                val componentItemProvider = SourceCaseProvider(componentProvider, 1)
                val launchItemProvider = ManagerCaseProvider(launchRepositoryProvider, 1)
                val otherPaymentsProvider = DoubleCheck.provider(
                    InteractorFactory(
                        cardsModule,
                        componentItemProvider,
                        dispatchersProvider,
                        paramsProvider,
                        selectableItemProvider,
                        launchItemProvider,
                        3))
                // The set gets exactly these two providers, cards first and other payments second,
                // and no collection providers.
                val individualProviders = ArrayList<Provider<*>>(2)
                val collectionProviders = Collections.emptyList<Provider<*>>()
                individualProviders.add(cardsPaymentsProvider)
                individualProviders.add(otherPaymentsProvider)
                val paymentsRepositories = SetFactory(individualProviders, collectionProviders)
                // Kind 1 takes RepositoryProvider's else branch, so the set's elements are spread
                // as RemoteDataSource arguments after the dispatchers and the selected-card store.
                val paymentSelectProvider = DoubleCheck.provider(
                    RepositoryProvider(
                        screenModule,
                        selectedCardStoreProvider,
                        paymentsRepositories,
                        dispatchersProvider,
                        1))
                val appServiceItemProvider = ProviderSupplier(appServiceComponent, 3)
                val bridgeItemProvider = BridgeProvider(coreBridge, 4)
                val markerItemProvider = IndexedProvider(serializableMarker, 3)

                // paymentsRepositories feeds this factory as well as the selection interactor; the
                // single get() here produces the returned use case.
                DoubleCheck.provider(
                    InteractorFactory(
                        screenModule,
                        paymentSelectProvider,
                        appServiceItemProvider,
                        bridgeItemProvider,
                        markerItemProvider,
                        paymentsRepositories,
                        2)).get() as PayUseCase
            }
            // A registered Effect that is not an AppComponent fails here with ClassCastException,
            // not with the IllegalStateException from requireFeature.
            PaymentSourceDefault -> {
                val effect = requireFeature<Effect>()
                (effect as AppComponent).viewModelProvider.get() as PayUseCase
            }
            else -> {
                // Any other PaymentSource type ends here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
