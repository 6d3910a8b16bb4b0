/*
 * Holds a loaded question answer, if any, and a loading flag.
 */
package app.answers

import app.navigation.QuestionAnswer

data class QuestionAnswerState(
    val data: QuestionAnswer? = null,
    val loading: Boolean = false
)
