/*
 * Compose UI for the appliances card. WhenAppliances resolves the title string and a tint from the
 * theme's primary colour, then hands the count and the add and remove callbacks to
 * ComposeHelpers.DishCard. DishCard forwards its arguments unchanged and in order to
 * ApplianceCard.
 */
package ui.appliances

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import app.navigation2.ComposeHelpers
import com.fastrunkitchen.R
import ui.theme.AppTheme

@Composable
fun WhenAppliances(
    appliancesNumber: Int,
    canAdd: Boolean,
    canRemove: Boolean,
    addDish: () -> Unit,
    removeDish: () -> Unit
) {
    val title = stringResource(R.string.core_ui_appliances)
    val colors = AppTheme.colors
    val colorInt = colors.primary
    // The tint is built from the primary colour and passed as DishCard's filterColor.
    val filter = ColorFilter.tint(colorInt)

    ComposeHelpers.DishCard(
        image = R.drawable.img_core_ui_appliances,
        title = title,
        clickToAdd = addDish,
        clickToRemove = removeDish,
        null,
        canAdd = canAdd,
        numberToShow = appliancesNumber,
        canRemove = canRemove,
        filterColor = filter
    )
}

@Composable
fun DishCard(
    image: String,
    appliancesNumber: Int,
    title: String,
    addDish: () -> Unit,
    clickToRemove: (() -> Unit)?
) {

    ApplianceCard(
        image,
        appliancesNumber,
        title,
        addDish,
        clickToRemove
    )


}
