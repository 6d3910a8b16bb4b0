/*
 * Supplies one dependency per instance, chosen by kind. Kind 0 wraps the provider's set of
 * listeners in an EventDispatcher. Kinds 1 to 4, and any other value, each take a component from
 * the provider, downcast it to its implementation, and pull a value from one of its inner
 * providers. That value must be non-null or provisioning fails. The result is a new lookup on
 * every get() call.
 */
package app.config

import presence.PresenceLifecycle
import app.api.marker.SerializableMarker
import app.contract.ScreenContract
import app.di4.FeatureComponent
import unnamed.AppModule
import dagger.internal.Preconditions as ProvisionChecks
import factories.FactoryApi as ChatApi
import factory2.ChatApiImpl
import features.Listener
import javax.inject.Provider
import internal.provider.ProviderBase
import kitchen.api.ComboContract
import kitchen.base.KitchenContract
import loyalty.Tracker
import app.markers.Tagged
import app.obtatec.ViewModelFactory as OrdersApiImpl
import profile.ProfileDataApiImpl
import refund.RefundNeedApi
import refund.RefundNeedHolder as RefundNeedApiImpl
import refund.data.RefundNeedRepository

class ApiFactory(
    @JvmField val module: AppModule,
    @JvmField val provider: Provider<*>,
    @JvmField val kind: Int
) : ProviderBase {

    /**
     * Each branch's result is returned as a Listener, so every type produced here must be a
     * Listener. checkNotNullFromComponent throws if the inner provider yields null.
     */
    fun createDependency(): Listener {
        return when (kind) {
            1 -> {
                val basketApi = provider.get() as ComboContract
                // The downcast from interface to implementation throws ClassCastException if the
                // provider hands back a different implementation of the same interface.
                val basket = (basketApi as FeatureComponent).profileProvider.get() as Tracker
                ProvisionChecks.checkNotNullFromComponent(basket)
                basket
            }
            2 -> {
                val chatApi = provider.get() as ChatApi
                val kitchen = (chatApi as ChatApiImpl).kitchenProvider.get() as KitchenContract
                ProvisionChecks.checkNotNullFromComponent(kitchen)
                kitchen
            }
            3 -> {
                val ordersApi = provider.get() as Tagged
                val screen = (ordersApi as OrdersApiImpl).resourceProvider.get() as ScreenContract
                ProvisionChecks.checkNotNullFromComponent(screen)
                screen
            }
            4 -> {
                val profileDataApi = provider.get() as SerializableMarker
                val article = (profileDataApi as ProfileDataApiImpl).articleProvider.get() as PresenceLifecycle
                ProvisionChecks.checkNotNullFromComponent(article)
                article
            }
            else -> {
                val refundNeedApi = provider.get() as RefundNeedApi
                val refund = (refundNeedApi as RefundNeedApiImpl).refundProvider.get() as RefundNeedRepository
                ProvisionChecks.checkNotNullFromComponent(refund)
                refund
            }
        }
    }

    override fun get(): Any? {
        return when (kind) {
            // The unchecked cast does not inspect elements, so a set holding non-Listener values
            // only fails later, when the dispatcher uses them.
            0 -> @Suppress("UNCHECKED_CAST") EventDispatcher(provider.get() as Set<Listener>)
            else -> createDependency()
        }
    }

}
