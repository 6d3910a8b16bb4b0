/*
 * Shared Compose pieces for a menu and tip-selection screen, plus one serialization error helper.
 * The tip items hold no selection or amount state of their own: taps go out through onTipsSelected
 * and text edits through onTipsUpdated, and the next composition reads isSelected and amount back
 * from the Tips objects passed in. The pill surface and label chip follow the same pattern, taking
 * selection and text from their callers. showLineButtons is not composable; it runs while a lazy
 * list is being built and adds one LineButton row per button.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.TextButton
import com.fastrunkitchen.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

import androidx.compose.ui.text.font.FontFamily
import com.bumptech.glide.integration.compose.GlideImage as RemoteImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.SerializationException
import app.catalog.SuperGroupLineButton as LineButtonItem
import menuitems.MenuCategory
import theme.appColors
import ui.AppButton
import theme.LocalAppColors
import tips.Tips

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import kotlin.reflect.KClass

import okio.AsyncTimeout
import okio.Source
import okio.Timeout

/**
 * Converts the radius to pixels inside the graphics layer and uses it as shadow elevation, so
 * 16.dp at density 2 gives 32 px. The shape only outlines the shadow, because clip = false leaves
 * the content unclipped.
 */
fun Modifier.smoothShadowRounded(
    radius: Dp = 16.dp,
    shape: Shape = RoundedCornerShape(20.dp)
): Modifier = graphicsLayer {
    shadowElevation = radius.toPx()
    this.shape = shape
    clip = false
}

/**
 * The title is passed to the image loader as its model, the subtitle is the bold headline, content
 * is the body text and description is the button label.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun showTitledContent(
    title: String,
    subtitle: String,
    content: String,
    description: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().background(appColors().background).systemBarsPadding().padding(20.dp)
    ) {
        // The column is centred in the Box, while the button is drawn after it in the same Box and
        // pinned to the bottom, so tall content can end up under the button.
        Column(modifier = Modifier.align(Alignment.Center).fillMaxWidth()) {
            // The first argument is the image source
            RemoteImage(
                title,
                null,
                Modifier.size(200.dp).align(Alignment.CenterHorizontally)
            )

            Text(
               text = subtitle,
                modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
                color = appColors().primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                content,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                color = appColors().primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }
        AppButton(
            text = description,
            onClick = onClick,
            modifier = Modifier.align(Alignment.BottomCenter),
            backgroundColor = appColors().primary,
            textColor = appColors().onPrimary
        )
    }
}

/**
 * Lays the tips out in one row of fixed 54.dp height. Each item reports its own tap or edit, and
 * the caller updates the list.
 */
@Composable
fun ColumnScope.showTipItem(
    tipsList: ImmutableList<Tips>,
    onTipsSelected: (Tips) -> Unit,
    onTipsUpdated: (Tips, String) -> Unit
) {
    Row(modifier = Modifier.height(54.dp)) {
        // Ordinal 0 draws a fixed price item and ordinal 1 an editable amount. Any other ordinal
        // draws nothing but still gets a following spacer. With three tips, spacers follow indices
        // 0 and 1 only, so no gap trails the last item.
        tipsList.forEachIndexed { index, tip ->
            when (tip.type.ordinal) {
                0 -> PriceItem(tip, onTipsSelected)
                1 -> PriceInputItem(tip, onTipsSelected, onTipsUpdated)
                else -> {}
            }
            if (index < tipsList.lastIndex) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * weight(1f) makes this field share the row's width with its siblings.
 */
@Composable
fun RowScope.PriceInputItem(
    tip: Tips,
    onTipsSelected: (Tips) -> Unit,
    onTipsUpdated: (Tips, String) -> Unit
) {
    var modifier = Modifier.weight(1f, fill = true)
    // Only a selected tip gets the 1.dp primary border; an unselected one has no outline.
    if (tip.isSelected) {
        modifier = modifier.border(1.dp, LocalAppColors.current.primary, RoundedCornerShape(6.dp))
    }
    // The handler is keyed on the callback and the tip, so pointerInput, which is keyed on the
    // handler, restarts tap detection only when one of those changes.
    val onTap = remember(onTipsSelected, tip) { { _: Offset -> onTipsSelected(tip) } }
    // Any tap on the field selects this tip, separately from typing into it.
    val fieldModifier = modifier
        .pointerInput(onTap) { detectTapGestures(onTap = onTap) }
        .fillMaxSize()
    val shape = RoundedCornerShape(6.dp)
    val contentPadding = PaddingValues(0.dp)
    // A null amount becomes an empty string, so the placeholder shows instead of the text "null".
    val text = tip.amount?.toString() ?: ""
    val containerColor = if (tip.isSelected) {
        LocalAppColors.current.onPrimary
    } else {
        LocalAppColors.current.surface
    }
    val placeholder = stringResource(R.string.other_sum)
    // When the tip is selected, the placeholder fades to 20% opacity on the onPrimary background.
    val placeholderAlpha = if (tip.isSelected) 0.2f else 1.0f
    val textColor = LocalAppColors.current.primary
    // The raw typed string is passed on unparsed, so converting or validating it is up to the
    // onTipsUpdated handler.
    val onValueChange = remember(onTipsUpdated, tip) { { value: String -> onTipsUpdated(tip, value) } }
    AppTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        shape = shape,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        placeholder = placeholder,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        textColor = textColor,
        containerColor = containerColor,
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        borderColor = Color.Transparent,
        contentPadding = contentPadding,
        placeholderAlpha = placeholderAlpha,
        contentAlignment = Alignment.Center
    )
}

@Composable
fun showTextButton(
    label: String,
    onClick: () -> Unit
) {
    val modifier = Modifier.padding(start = 20.dp, top = 24.dp)
    // Remembered per onClick, so the button gets the same lambda instance while the callback is
    // unchanged.
    val onButtonClick = remember(onClick) { { onClick() } }
    TextButton(onClick = onButtonClick, modifier = modifier) { Text(label) }
}

/**
 * Opts into the experimental Material API used by the clickable Surface overload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showSelectableSurface(
    modifier: Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The colours swap with selection: a selected item is primary with onPrimary text, and an
    // unselected one is surface with primary text.
    val containerColor = if (selected) {
        LocalAppColors.current.primary
    } else {
        LocalAppColors.current.surface
    }

    val textColor = if (selected) {
        LocalAppColors.current.onPrimary
    } else {
        LocalAppColors.current.primary
    }

    // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = containerColor
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp)
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = textColor
            )
        }
    }
}

/**
 * Runs inside a LazyListScope builder, not in composition. It adds one item per button, and each
 * LineButton gets the parent item, the open category and the enabled flag.
 */
fun LazyListScope.showLineButtons(
    lineButtonItem: LineButtonItem,
    openMenuCategory: MenuCategory,
    enabled: Boolean
) {
    // Keys come from button.id, so the ids must be unique within the list, because lazy lists
    // reject duplicate keys. contentType lets buttons of the same type reuse each other's
    // compositions.
    items(
        items = lineButtonItem.buttons,
        key = { button -> button.id },
        contentType = { button -> button.type }
    ) { button ->
        LineButton(button, openMenuCategory, lineButtonItem, enabled)
    }
}

@Composable
fun showLabelChip(label: String) {
    // CircleShape rounds the corners fully, so a chip wider than it is tall gets rounded ends.
    Surface(
        shape = CircleShape,
        color = LocalAppColors.current.surface
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
        )
    }
}

/**
 * Returns Nothing, so callers can use it in expression position, such as the else branch of a
 * when. A null subclass name means the class discriminator was missing. Otherwise the message
 * names both the subclass and the base class and lists the two ways to register it.
 */
fun throwUnregisteredSubtype(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "in the scope of '" + baseClass.simpleName + "'"
    throw SerializationException(
        if (subClassName == null) {
            "Class discriminator was missing and no default polymorphic serializers were registered $scope"
        } else {
            "Class '" + subClassName + "' is not registered for polymorphic serialization " + scope +
                ".\nTo be registered automatically, class '" + subClassName +
                "' has to be '@Serializable', and the base class '" + baseClass.simpleName +
                "' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '" +
                subClassName + "' explicitly in a corresponding SerializersModule."
        }
    )
}
