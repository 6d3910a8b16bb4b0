package app.navigation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error2.WrapperErrorBase
import app.onboarding.component.FeatureFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import promo.BasketKind

/** Holder of the basket component's source, registered under ComboContract. */
object ComposeHelpers {

    /**
     * Builds the basket feature component from the registered features
     * (app.onboarding.component.FeatureFactory type 5).
     */
    @JvmField
    val cachePool: FeatureFactory = FeatureFactory(5)

    /**
     * The screen a promo banner was shown on, as analytics names it: the server's name of the
     * location ("basket", "profile", "menu", "active_order").
     */
    @JvmStatic
    fun getSourceName(source: BasketKind): String = source.name.lowercase()

    /**
     * A dish row with the drawable [image] (tinted by [filterColor] when given), the [title], an
     * optional [subtitle] under it and the [numberToShow] taken; "+" calls [clickToAdd] while
     * [canAdd], "−" calls [clickToRemove] while [canRemove].
     */
    @Composable
    fun DishCard(
        image: Int,
        title: String,
        clickToAdd: () -> Unit,
        clickToRemove: () -> Unit,
        subtitle: String?,
        canAdd: Boolean,
        numberToShow: Int,
        canRemove: Boolean,
        filterColor: ColorFilter? = null,
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(image), contentDescription = title, modifier = Modifier.size(48.dp), colorFilter = filterColor)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(title, fontSize = 16.sp)
                if (subtitle != null) {
                    Text(subtitle, fontSize = 13.sp)
                }
            }
            TextButton(onClick = clickToRemove, enabled = canRemove) { Text("−") }
            Text("$numberToShow", fontSize = 16.sp)
            TextButton(onClick = clickToAdd, enabled = canAdd) { Text("+") }
        }
    }

    /**
     * The last 3-D Secure result (an error or the paid order) among a wrapper store's sent
     * actions [flow], collected while in composition; null until one comes.
     */
    @Composable
    fun collectAsState(flow: Flow<Any?>): State<WrapperErrorBase?> =
        remember(flow) { flow.filterIsInstance<WrapperErrorBase>() }.collectAsState(null)
}
