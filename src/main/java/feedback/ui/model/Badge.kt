package feedback.ui.model

import androidx.compose.ui.graphics.Color

/**
 * A badge shown on a feedback item: its width and an optional colour (null uses the default).
 */
abstract class Badge(open val color: Color?) {
    abstract val length: Float
}
