/*
 * Renders one lazy-list cell chosen by kind: kind 0 shows a discount item's amount through an icon
 * label, and any other kind draws a 200 dp image whose resource id comes from items.
 */
package app.profile4

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import app.ui.menu.ScreenComponentsKt.Companion.showIconWithLabel
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation4.DiscountItemModel

class LazyItemsContent(
    private val kind: Int,
    private val items: List<Any>,
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        // Non-zero kinds wrap the index, so i=12 over 5 items draws items[2], which lets rows
        // request Int.MAX_VALUE cells; an empty list makes the modulo throw, and kind 0 needs i
        // within items.
        when (kind) {
            0 -> showIconWithLabel(0, (items[i] as DiscountItemModel).amount)
            else -> Image(
                painter = painterResource((items[i%items.size] as Int)),
                contentDescription = null,
                modifier = Modifier.size(200.dp)
            )
        }
    }
}
