/*
 * Pairs an optional Window with an insets controller built for it and the view, and helper is null
 * whenever window is null.
 */
package app.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class WindowHolder(view: View, val window: Window?) {

    val helper: WindowInsetsControllerCompat? = window?.let { WindowInsetsControllerCompat(it, view) }
}
