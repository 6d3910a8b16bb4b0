/*
 * Composable content chosen by variant. Variant 0 renders ItemListContent with the content cast to
 * an item list and the Float passed as onFeedClick. Any other variant passes the content as a
 * Modifier, together with the Float, to another composable function.
 */
package app.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class DispatchContentLambda(private val content: Any, private val amount: Float, private val variant: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> ItemListContent(items = content as app.gallery.ItemList, onFeedClick = amount)
            else -> com.bumptech.glide.e_2.t(content as Modifier, amount)
        }
    }
}
