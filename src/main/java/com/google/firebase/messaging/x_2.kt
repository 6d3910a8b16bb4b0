package com.google.firebase.messaging

import app.api.marker.SerializableMarker
import app.basket.QuestionAnswerFetcher
import app.basket.data.QuestionAnswerFetcher as QuestionAnswerRepository
import app.core.AppServices
import app.model5.ApiModel
import app.typesystem.TypeSystemAdapter
import questionanswer.QuestionAnswerViewModel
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
 * An R8-merged component, told apart by its constructor: the services component that
 * AppServices.resolveServices builds on a fresh AppServices module and the dispatchers and media
 * data source features (it holds them for the bindings it provides), or the question-and-answer
 * component (questionanswer's ViewModelFactory kind 0) over the network feature and the page
 * address, whose [m] builds that page's view model.
 */
class x_2 {
    val module: Any
    private val first: Any
    private val second: Any

    constructor(module: AppServices, dispatchers: DispatchersFeature, mediaDataSource: MediaDataSource) {
        this.module = module
        first = dispatchers
        second = mediaDataSource
    }

    constructor(module: TypeSystemAdapter, apiModel: ApiModel, key: String) {
        this.module = module
        first = apiModel
        second = key
    }

    /**
     * Needs the question-and-answer constructor: the page at the key, fetched with the network
     * feature's HTTP client.
     */
    fun m(): QuestionAnswerViewModel =
        QuestionAnswerViewModel(QuestionAnswerFetcher(second as String, QuestionAnswerRepository((first as ApiModel).app())))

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
