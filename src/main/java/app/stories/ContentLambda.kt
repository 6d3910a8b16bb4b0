package app.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ContentLambda(
    private val weight: Float,
    private val columns: Int,
    private val rows: Int,
    private val value: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // value held the compiled call's changed flags; Compose tracks them itself.
        StoriesProgressBar(columns, rows, weight)
    }
}
