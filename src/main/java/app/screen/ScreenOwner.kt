package app.screen

import questionanswer.QuestionAnswerViewModelFactory

/**
 * Hands out the question-and-answer screen of a page by its address (questionanswer's
 * ViewModelFactory, kinds other than 0): [forKey] gives the factory whose createViewModel builds
 * that page's view model.
 */
object ScreenOwner {
    fun forKey(key: String): QuestionAnswerViewModelFactory = QuestionAnswerViewModelFactory(key)
}
