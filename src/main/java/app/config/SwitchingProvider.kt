/*
 * Turns one wrapped provider into a factory whose product is chosen by a fixed switchId. get()
 * sends ids 0 to 10 to provideInstance, which casts the wrapped value to one API type and rejects
 * null. Ids 11 to 15 build a new use case, repository or view model around the wrapped value, and
 * any other id builds a DeviceInfo from a Context.
 */
package app.config

import android.content.Context
import app.api.marker.SerializableMarker
import app.combo.ProductsRepository
import app.device.DeviceInfo
import app.di.FlagsModule
import app.di3.AppServiceComponent
import app.items.MarketingRepository
import app.marketing.MarketingUseCase
import app.menu.MenuFetcher
import app.payment.spasibo.StoreReviewRepository
import app.settings2.FeatureApi
import app.theme.SettingsRepository
import app.theme.ui.ThemeViewModel
import features.Feature
import io.ktor.client.HttpClient
import pushapi.PushReceiver
import orders.OrderStatusApi
import products.ProductsApi
import push.PushApi
import referral.ReferralCodeEditApi
import refund.RefundNeedApi
import dagger.internal.Preconditions
import app.profile2.StorageAccess
import app.theme.repository.SettingThemeRepository

/**
 * One instance always takes the same branch; a provider of the wrong type shows up only at get()
 * time, as a ClassCastException.
 */
class SwitchingProvider(
    @JvmField val provider: javax.inject.Provider<*>,
    @JvmField val switchId: Int,
) : dagger.internal.Factory<Any> {

    // Ids 0..10 hand out an API instance from the provider after checking it.
    fun provideInstance(): Feature = when (switchId) {
        0 -> (provider.get() as OrderStatusApi).also { Preconditions.checkNotNullFromComponent(it) }
        1 -> (provider.get() as ProductsApi).also { Preconditions.checkNotNullFromComponent(it) }
        2 -> (provider.get() as SerializableMarker).also { Preconditions.checkNotNullFromComponent(it) }
        3 -> (provider.get() as StorageAccess).also { Preconditions.checkNotNullFromComponent(it) }
        4 -> (provider.get() as PushApi).also { Preconditions.checkNotNullFromComponent(it) }
        5 -> (provider.get() as ReferralCodeEditApi).also { Preconditions.checkNotNullFromComponent(it) }
        6 -> (provider.get() as FlagsModule).also { Preconditions.checkNotNullFromComponent(it) }
        7 -> (provider.get() as PushReceiver).also { Preconditions.checkNotNullFromComponent(it) }
        8 -> (provider.get() as RefundNeedApi).also { Preconditions.checkNotNullFromComponent(it) }
        // Any id other than 0 to 9 lands here, including 10 from get() and any id passed when
        // provideInstance is called directly.
        9 -> (provider.get() as FeatureApi).also { Preconditions.checkNotNullFromComponent(it) }
        else -> (provider.get() as AppServiceComponent).also { Preconditions.checkNotNullFromComponent(it) }
    }

    /**
     * Example: switchId 13 skips provideInstance and returns a new MenuFetcher on each call;
     * negative ids fall through to DeviceInfo.
     */
    override fun get(): Any = when (switchId) {
        in 0..10 -> provideInstance()
        11 -> MarketingUseCase(provider.get() as MarketingRepository)
        12 -> StoreReviewRepository(provider.get() as HttpClient)
        13 -> MenuFetcher(provider.get() as ProductsRepository)
        14 -> SettingsRepository(provider.get() as Context)
        15 -> ThemeViewModel(provider.get() as SettingThemeRepository)
        else -> DeviceInfo(provider.get() as Context)
    }
}
