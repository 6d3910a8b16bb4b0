package feedback.ui.model

import androidx.compose.ui.graphics.Color as t_2

/**
 * The same nullable colour is both overridden here and passed to Badge.
 */
data class Classic(
    val text: String,
    override val length: Float,
    override val color: t_2?
) : Badge(color)
