package app.csat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model5.ApiModel
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.settings2.FeatureApi
import csat.CsatAnswerSaver
import csat.CsatRemover
import csat.CsatSender
import di2.AppComponent
import feedback.questions.QuestionRequest
import features.FeatureRegistry

/**
 * Builds the CSAT screen's view model for the question [questionId]: its use cases share one
 * [QuestionRequest] over the app's HTTP client and dispatchers, and the shown question is taken
 * off the app's remote settings.
 */
class CsatViewModelFactory(private val questionId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val request = QuestionRequest(
            (feature<ApiModel>() as AppComponent).httpClient(),
            (feature<ResourceSource>() as LazyResourceSource).getResource(),
            questionId,
        )
        return CsatViewModel(
            CsatSender(request),
            CsatRemover(request, feature<FeatureApi>().remoteSettings()),
            CsatAnswerSaver(request),
        ) as T
    }

    // A registered feature by its class; a missing one fails.
    private inline fun <reified T : Any> feature(): T =
        FeatureRegistry.features[T::class.java]?.get() as? T
            ?: throw IllegalStateException("${T::class.simpleName} feature not found")
}
