/*
 * Looks up Android string resources through the held Context.
 */
package resources

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The spread arguments fill the resource's format placeholders.
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
