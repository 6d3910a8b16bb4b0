package app.basket2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * kind 0 selects one layout and any other value selects the second; title, subtitle and action go
 * to both.
 */
class TextButtonContent(
    val title: String,
    val subtitle: String,
    val action: () -> Unit,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Setting the lowest flag bit makes the callee recompose instead of skipping.
            0 -> com.bumptech.glide.d_2.D(title, subtitle, action, composer, updateChangedFlags(flags or 1))
            else -> androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                title,
                subtitle,
                action,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
