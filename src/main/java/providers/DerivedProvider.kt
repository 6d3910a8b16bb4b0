package providers

import app.model5.ApiModel
import app.onboarding.dependencies.OnBoardingDependencies
import app.resources.ResourceSource
import dagger.internal.DoubleCheck
import factory2.ChatApiImpl
import internal.provider.ProviderBase
import refund.RefundNeedHolder
import refund.data.RefundNeedRepository
import app.onboarding.dependencies.AuthDependencies
import app.resources.LazyResourceSource
import di2.AppComponent
import refundneed.RefundNeedInteractor
import refundneed.RefundNeedStore
import unnamed.ServiceGraph
import javax.inject.Provider

/**
 * Builds a feature component from the network feature ([factoryId]), the resource source
 * ([downstreamId]) and a third feature ([id]); [providerId] picks the component. Each get() builds
 * a new component; ServiceModule scopes them.
 */
class DerivedProvider(
    @JvmField val factoryId: Provider<*>,
    @JvmField val downstreamId: Provider<*>,
    @JvmField val id: Provider<*>,
    @JvmField val providerId: Int,
) : ProviderBase {

    override fun get(): Any {
        val apiModel = factoryId.get() as ApiModel
        val resourceSource = downstreamId.get() as ResourceSource
        return when (providerId) {
            // The refund-need component keeps one store for the whole process.
            2 -> {
                val onBoardingDependencies = id.get() as OnBoardingDependencies
                val refundNeed = DoubleCheck.provider(Provider<RefundNeedInteractor> { RefundNeedStore() })
                // The listener raises the need in the same store the refund screens read.
                RefundNeedHolder(
                    refundNeed,
                    DoubleCheck.provider(
                        Provider {
                            RefundNeedRepository(
                                (resourceSource as LazyResourceSource).getResource(),
                                (onBoardingDependencies as AuthDependencies).createInteractor(),
                                (apiModel as AppComponent).authStore(),
                                refundNeed.get(),
                            )
                        },
                    ),
                )
            }
            3 -> ChatApiImpl(apiModel, resourceSource, id.get() as OnBoardingDependencies)
            // The feedback component needs only the network feature; the third provider is still
            // read, so it must be wired.
            else -> {
                id.get()
                ServiceGraph(apiModel)
            }
        }
    }
}
