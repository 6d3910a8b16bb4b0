@file:JvmName("MeasuredWidth")

package app.order

import androidx.compose.ui.unit.IntSize

/**
 * The width of a measured size held untyped (a Compose state read from Java).
 */
fun widthOf(size: Any?): Int = (size as IntSize).width
