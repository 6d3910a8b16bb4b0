package feedback.ui.model

import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.internal.Lambda

// Restarts the composable with the captured arguments when its scope is recomposed
class ComposeContentLambda(
    private val title: String,
    private val description: String,
    private val item: ItemList,
    private val imageUrl: String?,
    private val onClick: () -> Unit,
    private val content: Function2<androidx.compose.runtime.Composer, Int, Unit>?,
    private val modifier: v1.l_2,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        // changedFlags is not used; the captured changed value, with its lowest bit forced on, is
        // passed through a0.q_2.R.
        com.bumptech.glide.d_2.i(title, description, item, imageUrl, onClick, content, modifier, composer, a0.q_2.R(changed or 1), defaults)
    }
}
