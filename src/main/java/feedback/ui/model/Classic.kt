/*
 * Text badge that passes its optional Compose color up to Badge.
 */
package feedback.ui.model

import androidx.compose.ui.graphics.Color

data class Classic(
    val text: String,
    override val length: Float,
    override val color: Color?
) : Badge(color)
