package common

import android.content.Context
import app.api.marker.SerializableMarker
import app.analytics2.JsonParser
import app.core.AppServices
import app.di4.FeatureComponent
import backendlog.BackendLogDataSource
import features.FeatureRegistry
import javax.inject.Provider
import kitchen.api.ComboContract
import payment.card.NewCardPayParams
import payment.sec3d.Sec3dWrapperViewModel
import paymentmethods.PaymentMethodService
import payments.PaymentService
import app.storage.ProfileDataInteractor
import profile.ProfileDataApiImpl
import topup.TopupService

/**
 * The payment component that AppServices.resolvePayFeatures builds for one new-card payment: its
 * modules, the features it was given and the payment's parameters.
 */
class PaymentModule(
    val module: AppServices,
    val jsonParser: JsonParser,
    val backendLogDataSource: BackendLogDataSource,
    val topupService: TopupService,
    val paymentService: PaymentService,
    val paymentMethodService: PaymentMethodService,
    val context: Context,
    val payParams: NewCardPayParams,
) {
    /**
     * The pay step's view model (the 3-D Secure wrapper that finishes the payment), a new one on
     * each get, over the basket and profile data interactors of the registered features.
     */
    val payViewModelProvider: Provider<Sec3dWrapperViewModel> = Provider {
        val basketFeature = FeatureRegistry.providers[ComboContract::class.java]?.get() as FeatureComponent
        val profileFeature = FeatureRegistry.providers[SerializableMarker::class.java]?.get() as ProfileDataApiImpl
        Sec3dWrapperViewModel(basketFeature.getBasketInteractor(), profileFeature.getProfileDataInteractor() as ProfileDataInteractor)
    }
}
