/*
 * Pairs an AppIcon value with a drawable resource id.
 */
package app.profileedit

import androidx.annotation.DrawableRes
import app.appearance.AppIcon

data class IconItem(
    val appIcon: AppIcon,
    @DrawableRes val icon: Int
)
