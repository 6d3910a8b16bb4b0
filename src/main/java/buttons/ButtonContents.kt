package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.fastrunkitchen.R
import ui.theme.AppTheme

/** The contents of the shared buttons (`app.ui.menu.ActionButton`). */
object ButtonContents {
    /** The plain action button's label: "Ok". */
    val action: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.core_ui_ok), color = AppTheme.colors.onSurface, fontSize = 16.sp)
    }
}
