package questionanswer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.basket.QuestionAnswerFetcher
import app.model5.ApiModel
import features.FeatureRegistry
import app.basket.data.QuestionAnswerFetcher as QuestionAnswerRepository

/**
 * Makes the question-and-answer screen's view model for the page at [source]: its answer is
 * fetched from that address with the app's HTTP client (the registered ApiModel feature; a missing
 * one is a fatal setup error).
 */
class QuestionAnswerViewModelFactory(private val source: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T

    /** A new view model for the page at source (app.screen.ScreenOwner.forKey hands this out). */
    fun createViewModel(): QuestionAnswerViewModel {
        val apiModel = FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
            ?: throw IllegalStateException(ApiModel::class.simpleName + " feature not found")
        return QuestionAnswerViewModel(QuestionAnswerFetcher(source, QuestionAnswerRepository(apiModel.app())))
    }
}
