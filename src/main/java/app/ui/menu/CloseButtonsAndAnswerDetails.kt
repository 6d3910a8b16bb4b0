/*
 * Composables for a round close button, a close icon offset below the status bar, a titled
 * multi-line input tied to a view model, and the scrollable body of a details sheet. TitledMessage
 * keeps no text state of its own: each edit goes to TordeLixViewModel as a CloseClickedEvent2, and
 * the field shows whatever description the caller passes in. detailsContent reads one
 * QuestionAnswer and leaves out the image, title and body when they are null or empty. The card
 * holding the table is drawn in every case, even when the table has no header and no rows.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.TordeLixViewModel
import app.navigation.QuestionAnswer
import com.fastrunkitchen.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.feedback.CloseClickedEvent2
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ui.theme.AppTheme

@Composable
fun CloseButton(onClick: () -> Unit) {
    val colors = AppTheme.LocalThemeColors.current
    // The clickable modifier comes last, so the whole 40dp box takes taps and not just the 12dp
    // cross centred inside it.
    Box(
        modifier = Modifier
            .size(40.dp)
            .smoothShadowRounded(10.dp, CircleShape)
            .background(colors.getSurface())
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_core_ui_cross),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(colors.getPrimary())
        )
    }
}

/**
 * The BoxScope receiver means this can only be called inside a Box. statusBarsPadding is applied
 * before the extra padding, so the 20dp start and 16dp top offsets are added on top of the status
 * bar inset.
 */
@Composable
fun BoxScope.CloseIconButton(onClick: () -> Unit) {
    CircleIconButton(
        iconRes = R.drawable.ic_core_ui_cross,
        modifier = Modifier.statusBarsPadding()
            .padding(
                start = 20.dp,
                top = 16.dp
            ),
        onClick = onClick
    )
}

/**
 * buttonText is passed to the field as its hint text, not used as a button label. maxLength 500 is
 * handed to AppTextField unchanged.
 */
@Composable
fun TitledMessage(
    modifier: Modifier,
    title: String,
    description: String,
    buttonText: String,
    viewModel: TordeLixViewModel
) {
    val colors = AppTheme.LocalThemeColors.current
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 24.dp),
            color = colors.getPrimary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )

        // Each change dispatches the new text to the view model, and the field shows it only once
        // the caller recomposes with an updated description. If description is left unchanged, the
        // typed text does not appear.
        AppTextField(
            text = description,
            onTextChanged = { viewModel.dispatch(CloseClickedEvent2(it)) },
            singleLine = false,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLength = 500,
            hintText = buttonText
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun ColumnScope.detailsContent(image: QuestionAnswer) {
    // navigationBarsPadding is chained after verticalScroll, so the bottom inset is part of the
    // scrolled content and the last rows can scroll clear of the navigation bar.
    Column(Modifier.verticalScroll(rememberScrollState()).navigationBarsPadding()) {
        BottomSheetDefaults.DragHandle()
        Spacer(Modifier.size(10.dp))
        // When image is present it is loaded with Glide at full width and a fixed 250dp height,
        // cropped to fill that box.
        if (!image.image.isNullOrEmpty())
            GlideImage(
                model = image.image,
                contentDescription = null,
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        if (!image.title.isNullOrEmpty())
            Text(
                text = image.title,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = AppTheme.LocalThemeColors.current.getPrimary(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 29.sp
            )
        // The 24dp and 12dp spacers exist only with a body. With a body, the gap below the title
        // is 24dp, then the body, then 12dp + 20dp before the card. Without a body, the title is
        // followed by only the 20dp spacer.
        if (!image.body.isNullOrEmpty()) {
            Spacer(Modifier.size(24.dp))
            Text(
                text = image.body,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = AppTheme.LocalThemeColors.current.getPrimary(),
                fontSize = 16.sp,
                lineHeight = 19.sp
            )
            Spacer(Modifier.size(12.dp))
        }
        Spacer(Modifier.size(20.dp))
        Box(
            Modifier
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.LocalThemeColors.current.getCardBackground())
        ) {
            Column(Modifier.padding(16.dp)) {
                val table = image.table
                // hasHeader controls both whether the bold header row is drawn and the top padding
                // of the first data row.
                val hasHeader = table.header.isNotEmpty()
                if (hasHeader)
                    // Every header cell has weight 1f, so the header's columns split the width
                    // evenly whatever their count.
                    Row(Modifier) {
                        table.header.forEach {
                            Text(
                                text = it,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.LocalThemeColors.current.getPrimary(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 19.sp
                            )
                        }
                    }
                // The top padding is worked out per row. With a header, three rows get 10dp, 15dp
                // and 15dp. Without a header they get 0dp, 15dp and 15dp. Each row sizes its cells
                // from its own cell count, so a two-cell row gives each cell half the width even
                // when the header has three cells.
                table.rows.forEachIndexed { rowIndex, tableRow ->
                    Row(
                        Modifier.padding(
                            top = if (rowIndex == 0 && hasHeader) 10.dp
                            else if (rowIndex == 0 && !hasHeader) 0.dp
                            else 15.dp
                        )
                    ) {
                        // The first cell of a row is the label, the others are right-aligned values.
                        tableRow.forEachIndexed { cellIndex, cell ->
                            Text(
                                text = cell,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.LocalThemeColors.current.getPrimary(),
                                fontSize = 16.sp,
                                fontWeight = if (cellIndex == 0) FontWeight.Bold else FontWeight.Normal,
                                textAlign = if (cellIndex == 0) TextAlign.Start else TextAlign.End,
                                lineHeight = 19.sp
                            )
                        }
                    }
                }
            }
        }
        // The final 24dp spacer keeps the card away from the bottom edge when the sheet is
        // scrolled to the end.
        Spacer(Modifier.size(24.dp))
    }
}

