package cartui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import theme.LocalAppColors

/** A cart row's leading mark: an accent dot at the row's start, placed as [reference] in [scope]. */
@Composable
fun LeadingItem(scope: ConstraintLayoutScope, reference: ConstrainedLayoutReference) {
    val modifier = with(scope) {
        Modifier.constrainAs(reference) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
    Box(
        modifier
            .size(8.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.accent),
    )
}

/** A cart row's trailing arrow at the row's end, placed as [reference] in [scope]. */
@Composable
fun TrailingItem(scope: ConstraintLayoutScope, reference: ConstrainedLayoutReference) {
    val modifier = with(scope) {
        Modifier.constrainAs(reference) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
    Icon(
        Icons.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier,
        tint = LocalAppColors.current.textSecondary,
    )
}
