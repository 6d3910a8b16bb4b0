/*
 * Builds a BonusesViewModel from a profile data interactor and an app service. Both are reached by
 * downcasting injected interfaces to their concrete types. Each call creates a new view model, and
 * a null from either getter fails in Preconditions.checkNotNull.
 */
package app.profile

import app.di3.AppServiceComponent
import app.di3.AppServiceProvider
import profile.ProfileDataApiImpl
import app.bonuses2.BonusesViewModel
import discounts.DataSource
import dagger.internal.Preconditions
import app.api.marker.SerializableMarker
import app.storage.ProfileDataInteractor

class ProfileFactory(
    private val dataSource: DataSource,
    private val profileInteractorProvider: SerializableMarker,
    private val resourceProviderFactory: AppServiceComponent
) {

    internal fun createProfileStore(): BonusesViewModel {
        // Throws ClassCastException if the injected object is not also a ProfileDataApiImpl.
        val provider = profileInteractorProvider as ProfileDataApiImpl
        // The null check runs before the cast, and a ClassCastException is thrown if the getter
        // returns some other type.
        val interactor = Preconditions.checkNotNull(provider.getProfileDataInteractor()) as ProfileDataInteractor
        // The app service is also reached through a downcast, here to AppServiceProvider.
        val resourceProvider = Preconditions.checkNotNull((resourceProviderFactory as AppServiceProvider).getService())
        return BonusesViewModel(interactor, resourceProvider)
    }
}
