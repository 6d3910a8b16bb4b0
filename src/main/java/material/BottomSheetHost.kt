package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/** Holds the content of the screen's bottom sheet; null while no sheet is shown. */
class BottomSheetHost {
    val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    fun show(sheet: @Composable () -> Unit) {
        content.value = sheet
    }

    fun hide() {
        content.value = null
    }
}
