/*
 * Maps stored payment rows and server banner DTOs into the card and promo models the menu uses. It
 * also holds small shared helpers: Json-only guards for kotlinx serialization encoders and
 * decoders, a thrower for unsupported image types, and a navigation-compose route wrapper. The
 * composables build menu rows on ButtonWithIcon and memoize each click lambda with remember, keyed
 * on the passed function. AlignedText places small secondary-colored text in a full-width column.
 */
package app.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.banners.BannerDto
import app.banners.ServerButtonSize
import app.banners.ServerButtonType
import androidx.navigation.compose.composable as addComposable
import app.ui.compose.ButtonWithIcon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import payment.card.CardMethod
import payment.models.CardSignature
import payment.models.CardSystem
import promo.BasketKind
import promo.ButtonSize
import promo.ButtonType
import promo.Promo
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry
import ui.theme.LocalThemeColors

/**
 * This is a guard only: any encoder that is not a JsonEncoder throws IllegalStateException naming
 * its actual class, while a JsonEncoder passes and nothing is returned, so callers keep the plain
 * Encoder.
 */
internal fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}"
    )
}

/**
 * CardSystem.valueOf needs the stored cardSystem string to match a constant name exactly, case
 * included; any other value throws IllegalArgumentException and no CardMethod is built.
 */
fun PaymentsEntry.toCardModel(): CardMethod {
    val template = CardSignature(
        id = id,
        pan = pan,
        cardHolder = cardHolder,
        cardSystem = CardSystem.valueOf(cardSystem),
        token = token,
        crypto = crypto
    )
    return CardMethod(cardSignature = template)
}

/**
 * Unlike the encoder guard, this returns the cast JsonDecoder so callers can use its Json-specific
 * API; any other decoder throws IllegalStateException.
 */
internal fun Decoder.requireJsonDecoder(): JsonDecoder {
    return (this as? JsonDecoder) ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}"
    )
}

/**
 * Null description, promoTypeText and periodDays stay null, and non-null ones become immutable
 * copies; allowedBasketKinds is always MENU alone, whatever the DTO holds.
 */
fun BannerDto.toMenuModel(): Promo {
    return Promo(
        mainAction = this.mainAction,
        headerColor = this.headerColor,
        mainText = this.mainText,
        description = this.description?.toImmutableList(),
        descriptionColor = this.descriptionColor,
        promoTypeTextColor = this.promoTypeTextColor,
        promoTypeText = this.promoTypeText?.toImmutableList(),
        regularPrice = this.regularPrice,
        countryCode = this.countryCode,
        periodDays = this.periodDays?.toImmutableList(),
        periodHours = this.periodHours,
        periodMinutes = this.periodMinutes,
        imageUrl = this.imageUrl,
        buttonType = when (this.buttonType) {
            // This when has no else branch, so it compiles only while every ServerButtonType case
            // is mapped; the same holds for the ServerButtonSize mapping below.
            ServerButtonType.LINK -> ButtonType.LINK
            ServerButtonType.CLIPBOARD -> ButtonType.CLIPBOARD
            ServerButtonType.WITHOUT_BUTTON -> ButtonType.WITHOUT_BUTTON
            ServerButtonType.WITHOUT_CROSS_BUTTON -> ButtonType.WITHOUT_CROSS_BUTTON
            ServerButtonType.WITHOUT_CROSS -> ButtonType.WITHOUT_CROSS
        },
        allowedBasketKinds = persistentListOf(BasketKind.MENU),
        buttonSize = when (this.buttonSize) {
            ServerButtonSize.MINI -> ButtonSize.MINI
            ServerButtonSize.SLIDER_M -> ButtonSize.SLIDER_M
            ServerButtonSize.SLIDER_L -> ButtonSize.SLIDER_L
            ServerButtonSize.STANDARD -> ButtonSize.STANDARD
        },
        promoId = this.promoId
    )
}

/**
 * Always throws IllegalArgumentException with the type in the message and never returns normally.
 */
internal fun throwUnsupportedImageType(type: String) {
    throw IllegalArgumentException("Unsupported type: $type. If you wish to display this $type, use androidx.compose.foundation.Image.")
}

fun NavGraphBuilder.addComposableRoute(
    route: String,
    arguments: List<NamedNavArgument>,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Calls navigation-compose composable, imported as addComposable, with the same route and
    // arguments, and hands each NavBackStackEntry to content unchanged.
    addComposable(route, arguments) { backStackEntry ->
        content(backStackEntry)
    }
}

@Composable
fun ActionButton(
    titleRes: Int,
    function: () -> Unit
) {
    val modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
    // The wrapper lambda is rebuilt only when function changes identity, so an unchanged function
    // keeps onAction stable across recompositions.
    val onAction = remember(function) { { function() } }
    ButtonWithIcon(
        onAction = onAction,
        content = { Text(text = stringResource(titleRes)) },
        modifier = modifier
    )
}

@Composable
fun ToggleSection(
    isOn: Boolean,
    label: String,
    isActionVisible: Boolean,
    isActionEnabled: Boolean,
    scope: ImmutableList<*>,
    function: () -> Unit
) {
    val onAction = remember(function) { { function() } }
    ButtonWithIcon(
        onAction = onAction,
        content = {
            ToggleSectionContent(isOn, isActionVisible, scope, isActionEnabled, label)
        }
    )
}

@Composable
fun AlignedText(text: String, align: Alignment.Horizontal) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Text aligned to End or Start gets side insets; other alignments none.
        val inset = align == Alignment.End || align == Alignment.Start
        Text(
            text = text,
            modifier = Modifier
                .align(align)
                .padding(
                    start = if (inset) 60.dp else 0.dp,
                    top = 20.dp,
                    end = if (inset) 20.dp else 0.dp
                ),
            color = LocalThemeColors.current.secondaryText,
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
    }
}
