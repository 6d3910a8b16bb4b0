package app.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat as t2_2

class WindowHolder(view: View, val window: Window?) {

    /**
     * helper is null whenever window is null, so callers must check it.
     */
    val helper: t2_2? = window?.let { t2_2(it, view) }
}
