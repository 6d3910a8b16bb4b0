package com.google.firebase.messaging

import app.api.marker.SerializableMarker
import app.core.AppServices
import app.di4.FeatureComponent
import dispatching.DispatchersFeature
import features.FeatureRegistry
import javax.inject.Provider
import kitchen.api.ComboContract
import mediadata.MediaDataSource
import payment.sec3d.Sec3dWrapperViewModel
import app.storage.ProfileDataInteractor
import profile.ProfileDataApiImpl

/**
 * The services component that AppServices.resolveServices builds on a fresh AppServices module
 * and the dispatchers and media data source features; it holds them for the bindings it provides.
 */
class x_2(
    val module: AppServices,
    val dispatchers: DispatchersFeature,
    val mediaDataSource: MediaDataSource,
) {
    /**
     * A new 3-D Secure wrapper view model on each get, over the basket interactor of the basket
     * feature and the profile data interactor of the profile feature.
     */
    val sec3dWrapperViewModelProvider: Provider<Sec3dWrapperViewModel> = Provider {
        val basketFeature = FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent
        val profileFeature = FeatureRegistry.providers[SerializableMarker::class.java]?.get() as ProfileDataApiImpl
        Sec3dWrapperViewModel(basketFeature.getBasketInteractor(), profileFeature.getProfileDataInteractor() as ProfileDataInteractor)
    }
}
