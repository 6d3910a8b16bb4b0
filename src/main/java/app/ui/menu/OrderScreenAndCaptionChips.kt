/*
 * Builds an order screen in Compose, two pill-shaped chips, and helpers for annotation lists and
 * for the text an input method sees around the cursor. OrderScreen resolves a
 * BottomOrderContainerViewModel, collects its active-order and pay-setting state, refreshes once,
 * and routes pay-setting effects to the navigation callbacks passed in. setSurroundingText decides
 * what text and selection to expose, and putSurroundingTextExtras writes that choice into the
 * EditorInfo extras. withAnnotations returns a list whose annotation entry reflects a new
 * Annotations value, reusing the receiver when nothing changes.
 */
package app.ui.menu

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import app.animation.Text
import app.navigation2.collectAsState
import app.navigation2.collectIntentAsState
import app.ui.common.VisibleSection
import basket.DeliveryAssistance
import basket.PaySettingDto
import basket.PlaceToDeliverPinType
import effects.collectEffect
import holders.AnnotationsHolder
import images.NetworkImage
import inputmethod.SurroundingTextApi30
import app.order.BottomOrderContainerViewModel
import order.PhaseOrderDetailWithPromotion
import order.PhaseOrderDirection
import owners.AnnotationsOwner
import resolution.ProfileSource
import theme.ThemeColors
import typeannotations.Annotations
import types.AnnotationList
import types.AnnotationValue
import types.annotationValueAccessor
import types.annotations

var counter = 0

/**
 * With density and font scale both 1, one dp equals one pixel and one sp equals one dp.
 */
val `unitScale` = Density(1f, 1f)

val cat02Matrix = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
)

/**
 * Scaled so the middle (Y) component is 100.
 */
val whitePointD65 = floatArrayOf(95.047f, 100f, 108.883f)

/**
 * Returns the receiver unchanged when it already holds this exact Annotations instance, so callers
 * can compare by identity to detect no-op updates.
 */
fun AnnotationList.withAnnotations(newAnnotations: Annotations): AnnotationList {
    if (this.annotations === newAnnotations) {
        return this
    }
    var builder = this

    val previous = attributeMap.get(annotationValueAccessor.id) as AnnotationValue?

    // Drop the annotation attribute that is already present
    if (previous != null) {
        builder = if (!isEmpty()) {
            // Rebuilds the list only when filtering actually removed an entry; otherwise the
            // original instance is kept.
            val remaining = attributeMap.filter { it != previous }
            if (remaining.size != attributeMap.size) {
                AnnotationList.create(remaining)
            } else {
                this
            }
        } else {
            this
        }
    }

    // Empty new annotations mean the result is the list with the old entry dropped and nothing
    // added.
    if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
        return builder
    }

    val newAttribute = AnnotationValue(newAnnotations)
    val id = AnnotationList.idOf(AnnotationValue::class.qualifiedName!!)
    // Appends only when nothing is stored under this id, so an entry already present there is kept
    // rather than replaced.
    if (builder.attributeMap.get(id) == null) {
        builder = if (builder.isEmpty()) {
            AnnotationList(listOf(newAttribute))
        } else {
            AnnotationList.create(builder.toList() + newAttribute)
        }
    }

    return builder
}

/**
 * Pill chip: a 50 percent corner radius gives fully rounded ends, with a bold 12sp label and an
 * optional icon.
 */
@Composable
fun Caption(
    text: String,
    subtext: String?,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(ThemeColors.chipBackground),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeColors.primary,
                lineHeight = 14.sp,
            )
            // subtext is handed to NetworkImage and drawn as a 14dp icon after the label only when
            // it is non-null and non-empty.
            if (!subtext.isNullOrEmpty()) {
                NetworkImage(
                    subtext,
                    null,
                    Modifier
                        .size(14.dp)
                        .align(Alignment.CenterVertically),
                )
            }
        }
    }
}

/**
 * Wraps the receiver and the owner in a holder, always passing false as the third argument.
 */
fun ProfileSource.createAnnotationsHolder(
    annotationsOwner: AnnotationsOwner,
): AnnotationsHolder {
    return AnnotationsHolder(this, annotationsOwner, false)
}

/**
 * Tighter variant of Caption: 4dp horizontal padding, a 12sp line height and a 12dp icon.
 */
@Composable
fun SubtitleBlock(
    text: String,
    subtext: String?,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(ThemeColors.chipBackground),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeColors.primary,
                lineHeight = 12.sp,
            )
            if (!subtext.isNullOrEmpty()) {
                NetworkImage(
                    subtext,
                    null,
                    Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically),
                )
            }
        }
    }
}

/**
 * On API 30 and later the platform call does the work; below that the same rules are applied by
 * hand and stored as extras.
 */
fun EditorInfo.setSurroundingText(text: CharSequence) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 30) {
        SurroundingTextApi30.setInitialSurroundingText(
            this,
            text,
        )
        return
    }
    if (sdkInt >= 30) {
        SurroundingTextApi30.setInitialSurroundingText(
            this,
            text,
        )
        return
    }
    // Selection ends are swapped when reversed, so start is never after end.
    val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
    val selectionEnd = if (initialSelStart > initialSelEnd) initialSelStart else initialSelEnd
    val length = text.length
    // An out-of-range selection clears any surrounding text rather than exposing a mismatched
    // range.
    if (selectionStart < 0 || selectionEnd > length) {
        putSurroundingTextExtras(null, 0, 0)
        return
    }
    val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
    // Password fields never expose their text
    if (variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
        variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
        variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    ) {
        putSurroundingTextExtras(null, 0, 0)
        return
    }
    // Text of up to 2048 characters is sent whole with the selection offsets as they are.
    if (length <= 2048) {
        putSurroundingTextExtras(text, selectionStart, selectionEnd)
        return
    }
    // Keep at most 2048 characters around the selection
    val surroundingTextHalfLength = 1024
    val selectionLength = selectionEnd - selectionStart
    // A selection longer than half the limit is left out of the kept text
    val keptSelectionLength = if (selectionLength > surroundingTextHalfLength) 0 else selectionLength
    val textAfterSelection = text.length - selectionEnd
    val available = 2048 - keptSelectionLength
    // Example: length 5000, selection 3000..3010. Kept selection 10, available 2038, 80 percent is
    // 1630, so tail is min(1990, 2038 - 1630) = 408 and head is min(3000, 1630) = 1630, giving
    // 1630 + 10 + 408 = 2048 characters from index 1370.
    var selectionTail = minOf(textAfterSelection, available - minOf(selectionStart, (available * 0.8).toInt()))
    var selectionHead = minOf(selectionStart, available - selectionTail)
    var trimStart = selectionStart - selectionHead
    // Moves the start past a lone low surrogate so the excerpt does not begin with half a
    // surrogate pair.
    if (Character.isLowSurrogate(text[trimStart])) {
        trimStart++
        selectionHead--
    }
    // Drops a trailing high surrogate so the excerpt does not end with half a pair.
    if (Character.isHighSurrogate(text[selectionEnd + selectionTail - 1])) {
        selectionTail--
    }
    val surroundingTextLength = selectionHead + keptSelectionLength + selectionTail
    // When the selection was too long to keep, the text before and after it is joined, and the
    // reported head and end coincide as a collapsed cursor.
    val trimmedText = if (keptSelectionLength != selectionLength) {
        TextUtils.concat(
            text.subSequence(
                trimStart,
                trimStart + selectionHead,
            ),
            text.subSequence(
                selectionEnd,
                selectionTail + selectionEnd,
            ),
        )
    } else {
        text.subSequence(
            trimStart,
            surroundingTextLength + trimStart,
        )
    }
    // Offsets are relative to the trimmed text, so head is the count of characters kept before the
    // selection.
    putSurroundingTextExtras(
        trimmedText,
        selectionHead,
        keptSelectionLength + selectionHead,
    )
}

/**
 * Creates the extras Bundle on demand, then writes the text and the two offsets under
 * EditorInfoCompat's key names; a null text with offsets 0 and 0 marks the content as withheld.
 */
fun EditorInfo.putSurroundingTextExtras(
    surroundingText: CharSequence?,
    startOffset: Int,
    endOffset: Int,
) {
    if (this.extras == null) {
        this.extras = Bundle()
    }
    this.extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        if (surroundingText != null) SpannableStringBuilder(surroundingText) else null,
    )
    this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", startOffset)
    this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", endOffset)
}

@Composable
fun OrderScreen(
    navBackStackEntry: NavBackStackEntry,
    onPayClick: () -> Unit,
    onOrderClick: (DeliveryAssistance) -> Unit,
    openDeliveryExplanationScreen: (PlaceToDeliverPinType) -> Unit,
) {
    // Used when the entry has no ViewModelStore to resolve from
    val fallbackViewModel = lazy<ViewModel> { BottomOrderContainerViewModel() }
    var hasViewModelStore = false
    // Reading viewModelStore only tests whether it is available; the value itself is discarded.
    try {
        navBackStackEntry.viewModelStore
        hasViewModelStore = true
    } catch (e: Exception) {
    }
    val resolvedViewModel: ViewModel = if (hasViewModelStore) {
        // The lazy fallback is only created when this branch is not taken.
        obtainViewModel(BottomOrderContainerViewModel::class.java, null, null, { null }, null)
    } else {
        fallbackViewModel.value
    }
    val viewModel = resolvedViewModel as BottomOrderContainerViewModel

    // Active-order data drives which of the two sections below are shown.
    val intentData by collectIntentAsState(viewModel.getActiveOrdersUseCase())

    // LaunchedEffect runs when the screen enters composition or the view model changes, so
    // recompositions do not repeat the refresh.
    LaunchedEffect(viewModel) { viewModel.refresh() }

    val paySettingStateFlow by collectAsState(viewModel.getState(), null, null)
    val paySettingState: PaySettingDto = paySettingStateFlow

    // Each new pay-setting state is handled by handing it the three navigation callbacks.
    collectEffect(paySettingState) {
        paySettingStateFlow.handle(onPayClick, onOrderClick, openDeliveryExplanationScreen)
    }

    // The detail section is placed above the direction section, and each is composed only while
    // its own visible flag is set.
    Column {
        VisibleSection(intentData.detail.visible) {
            PhaseOrderDetailWithPromotion(intentData, viewModel)
        }
        VisibleSection(intentData.direction.visible) {
            PhaseOrderDirection(intentData, viewModel)
        }
    }
}
