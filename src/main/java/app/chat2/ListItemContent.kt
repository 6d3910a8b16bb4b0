/*
 * Draws one row of a lazy list from a shared item list. An instance is built once with an item
 * type, the backing data and a click callback, and the list then calls it for each index. Reason
 * rows pass the reason's id to the callback, while chips pass the whole chip item, so the callback
 * must accept both shapes.
 */
package app.chat2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import chips.ChipItem
import chat.DislikeReason as FeedbackReason
import kotlinx.collections.immutable.ImmutableList
import app.ui.menu.smoothShadowRounded
import theme.LocalAppColors
import theme.appColors as currentColors

// Item type 0 renders a reason row with a checkbox, any other type a selectable chip.
class ListItemContent(
    private val itemType: Int,
    private val data: ImmutableList<Any>,
    private val onItemClick: (Any) -> Unit,
) {

    @Composable
    operator fun invoke(
        lazyItems: LazyItemScope,
        index: Int,
    ) {
        if (itemType == 0) {
            // The cast throws ClassCastException if the data list holds anything other than
            // reasons for this type, and the index must be within data's bounds.
            val reason = data[index] as FeedbackReason
            // A fixed 22 dp gap sits above each reason row, so the first row is also pushed down.
            Spacer(modifier = Modifier.height(22.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weight 1f lets the title take all the width left after the 20 dp checkbox, which
                // keeps the box at the right edge.
                Text(
                    text = reason.title,
                    modifier = Modifier.weight(1f),
                    color = currentColors().accent,
                    fontSize = 16.sp,
                    lineHeight = 19.sp,
                )
                // The handler ignores the new checked value and passes only the id, so the toggle
                // itself happens in the caller's state; the box shows isChecked from the data.
                Checkbox(
                    checked = reason.isChecked,
                    onCheckedChange = { onItemClick(reason.id) },
                    modifier = Modifier.size(20.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = currentColors().accent,
                        uncheckedColor = currentColors().accent,
                        checkmarkColor = currentColors().background,
                    ),
                )
            }
        } else {
            val label = data[index] as ChipItem
            // Selected chips invert the palette, with an accent fill and background-coloured text;
            // unselected chips use the reverse.
            val (bgColor, textColor) = if (label.isSelected) {
                LocalAppColors.current.accent to LocalAppColors.current.background
            } else {
                LocalAppColors.current.background to LocalAppColors.current.accent
            }
            // A value of 50 percent rounds the corners to half the height, which gives pill-shaped
            // ends.
            val shape = RoundedCornerShape(50)
            Box(
                modifier = Modifier
                    .smoothShadowRounded(10.dp, shape)
                    .background(bgColor),
            ) {
                // Only the inner row is clickable; it is padded 2 dp vertically and is at least 35
                // dp tall.
                Row(
                    modifier = Modifier
                        .clickable { onItemClick(label) }
                        .padding(vertical = 2.dp)
                        .heightIn(min = 35.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = label.title,
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .align(Alignment.CenterVertically),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = (-0.05).em,
                        lineHeight = 19.sp,
                    )
                }
            }
        }
    }
}
