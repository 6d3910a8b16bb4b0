/*
 * One class serves several callback kinds chosen by idenId, and target and iden are cast to
 * whatever that kind needs. The two-argument invoke handles clicks: kind 0 sends MenuItemClicked,
 * while kinds 1 and 3 go through onItemSelected. The composable invoke draws content. Kind 2 draws
 * a search header with back and search icons around a title. Any other kind draws a close button
 * that shows a spinner while loading. A constructor argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.menuitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.common.ActionIcon
import app.dialog.CloseButtonState
import menu.ItemGroup
import menu.MenuItem
import app.menuitems.contract.ItemSelected
import app.menuitems.contract.MenuItemClicked
import app.supergroup.SuperGroupHat as SearchHeader
import app.search.SearchHeaderClick
import app.search.SearchItemSelected
import app.menuitems.SearchViewModel
import app.supergroup.SuperGroupViewModel
import menu.MenuViewModel
import androidx.compose.ui.text.font.FontWeight
import theme.LocalAppColors

import com.fastrunkitchen.R

class MenuActionLambda(
    private val target: Any?,
    private val idenId: Int,
    private val iden: Any?,
) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, group: Any?) {
        when (idenId) {
            // The group argument is ignored here; the group id comes from iden cast to ItemGroup.
            0 -> (target as MenuViewModel).handleEvent(MenuItemClicked(item as MenuItem, (iden as ItemGroup).id))
            // The group argument must still be a String to pass this cast.
            1 -> onItemSelected(item as MenuItem, group as String)
            3 -> onItemSelected(item as MenuItem, group as String)
            // The remaining kinds are composable content, drawn through the composable invoke.
            else -> Unit
        }
    }

    /**
     * Kind 1 sends ItemSelected to the menu view model with iden as the string. Kind 3 falls into
     * the else branch and goes to the search view model.
     */
    fun onItemSelected(item: MenuItem, title: String) {
        when (idenId) {
            1 -> (target as MenuViewModel).handleEvent(ItemSelected(item, iden as String))
            else -> {
                // The item's own category title is preferred, and iden is cast to String only when
                // that title is null.
                val q = item.categoryTitle
                (target as SearchViewModel).dispatch(SearchItemSelected(item, q ?: (iden as String)))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (idenId) {
            2 -> {
                // The header may be null. The title then falls back to an empty string and the
                // color to the theme primary.
                val header = target as SearchHeader?
                val viewModel = iden as SuperGroupViewModel
                Box(modifier = Modifier.fillMaxSize()) {
                    // The back icon sits at the start below the status bar and calls
                    // SearchHeaderClick with 0. The search icon at the end uses 1.
                    ActionIcon(
                        iconRes = R.drawable.ic_core_ui_back,
                        modifier = Modifier.statusBarsPadding().padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
                        iconPadding = 10.dp,
                        onClick = SearchHeaderClick(viewModel, 0),
                    )
                    val titleModifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 15.dp)
                    val title = header?.title ?: ""
                    // Only a non-null header color becomes a Color; otherwise the theme primary is
                    // used.
                    val titleColor = header?.titleColor?.let { Color(it) }
                    Text(
                        text = title,
                        modifier = titleModifier,
                        color = titleColor ?: LocalAppColors.current.primary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp,
                    )
                    ActionIcon(
                        iconRes = R.drawable.ic_search_2,
                        modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(top = 12.dp, end = 20.dp, bottom = 12.dp),
                        iconPadding = 10.dp,
                        onClick = SearchHeaderClick(viewModel, 1),
                    )
                }
            }
            else -> {
                // While loading, the spinner replaces the cross, so there is nothing to click.
                if ((target as CloseButtonState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        color = LocalAppColors.current.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Here iden must be the close callback. clickable comes before padding, so the
                    // touch area includes the 16 dp padding.
                    val modifier = Modifier.fillMaxSize().clickable(onClick = iden as () -> Unit).padding(16.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_core_ui_cross),
                        contentDescription = null,
                        modifier = modifier,
                        colorFilter = ColorFilter.tint(LocalAppColors.current.secondary),
                    )
                }
            }
        }
    }
}
