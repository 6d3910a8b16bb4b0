package app.stories

import a0.q_2
import com.bumptech.glide.e_2
import androidx.compose.runtime.Composer as l_2

class ContentLambda(
    private val weight: Float,
    private val columns: Int,
    private val rows: Int,
    private val value: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Sets the lowest bit of value before passing it to q_2.R.
        e_2.w(columns, rows, weight, composer, q_2.R(value or 1))
    }
}
