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
import app.annotations.DefaultAnnotations
import app.annotations.DefaultArgumentNames
import app.attributes.AnnotatedType
import app.banners.BannerDto
import app.banners.ServerButtonSize
import app.banners.ServerButtonType
import app.capture.CapturedType
import app.capture.CapturedTypeConstructor
import app.capture.DelegatingType
import app.constants.IntValue
import app.descriptors.ParameterDescriptor
import app.functions.AbbreviatedType
import app.functions.CapturedTypeApproximation
import app.functions.DelegatingTypeHolder
import app.functions.KotlinType
import app.functions.LazyTypeHolder
import app.functions.SimpleType
import app.functions.TypeProjection
import app.functions.TypeProjectionBase
import app.functions.TypeSubstitution
import app.functions.TypeUsage
import app.functions.Variance
import app.io.BufferedSink
import app.io.BufferedSource
import app.navigation.addComposable
import app.parameters.TypeParameterDescriptor
import app.storage.LockBasedStorageManager
import app.support.isMarkedNullable
import app.ui.compose.ButtonWithIcon
import app.util.FlowChannel
import app.util.StateReducer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okio.Sink
import okio.Source
import payment.card.CardMethod
import payment.models.CardSignature
import payment.models.CardSystem
import promo.BasketKind
import promo.ButtonSize
import promo.ButtonType
import promo.Promo
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry
import ui.theme.LocalThemeColors

val closedState = StateReducer("CLOSED", 3)

fun TypeUsage.makeSimpleProjection(
    contravariant: Boolean = false,
    mutable: Boolean = false,
    typeParameter: ParameterDescriptor? = null
): AnnotatedType {
    // No type parameter gives a null set rather than an empty one.
    return AnnotatedType(this, mutable, contravariant, typeParameter?.let { setOf(it) })
}

internal fun Encoder.requireJsonEncoder() {
    // The cast result is discarded; this only fails fast for non-Json encoders.
    this as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}"
    )
}

fun PaymentsEntry.toCardModel(): CardMethod {
    // CardSystem.valueOf throws IllegalArgumentException when the stored name has no matching
    // constant.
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

internal fun Decoder.requireJsonDecoder(): JsonDecoder {
    return (this as? JsonDecoder) ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}"
    )
}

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
            // Server values map one-to-one by name; each new server value needs its own case here.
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

internal fun KotlinType.requireSimpleType(): SimpleType {
    val type = unwrap()
    // unwrap runs first so a wrapper around a simple type still passes; anything else fails with
    // IllegalStateException.
    return type as? SimpleType ?: error("This is should be simple type: $this")
}

/**
 * Always throws; callers never get past this call.
 */
internal fun throwUnsupportedImageType(type: String) {
    throw IllegalArgumentException("Unsupported type: $type. If you wish to display this $type, use androidx.compose.foundation.Image.")
}

fun SimpleType.makeAbbreviatedType(abbreviatedType: SimpleType): SimpleType {
    // Nullable types are returned as they are and never get the abbreviation attached.
    return if (isMarkedNullable()) {
        this
    } else {
        AbbreviatedType(this, abbreviatedType)
    }
}

fun NavGraphBuilder.addComposableRoute(
    route: String,
    arguments: List<NamedNavArgument>,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    addComposable(route, arguments) { backStackEntry ->
        content(backStackEntry)
    }
}

// Indexed substitutions get every argument projected against its parameter;
// any other substitution is wrapped as is.
fun TypeSubstitution.withSubstitutedArguments(): TypeSubstitution =
    if (this is TypeProjection) {
        TypeProjection(
            parameters,
            arguments.zip(parameters).map { (arg, parameter) ->
                arg.projectTypeArgument(parameter)
            }.toTypedArray(),
            true
        )
    } else {
        DelegatingType(this, true)
    }

public fun Sink.toBufferedSink(): BufferedSink = BufferedSink(this)

public fun Source.toBufferedSource(): BufferedSource = BufferedSource(this)

inline fun buildSerialDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    crossinline builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // The builder action must run before elementNames is counted, since the element count passed
    // on is read from it afterwards.
    sdBuilder.builderAction()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

inline fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // CLASS descriptors are refused here and must go through the class builder overload.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

fun cancelChannelConsumer(channel: FlowChannel, e: Throwable?) {
    // A null cause cancels with null; a CancellationException is passed on as is; any other
    // failure is wrapped so the original stays reachable as the cause.
    val consumptionException = e?.let {
        (it as? CancellationException) ?: CancellationException("Channel was consumed, consumer had failed", it)
    }
    channel.cancel(consumptionException)
}

@Composable
fun ActionButton(
    titleRes: Int,
    function: () -> Unit
) {
    val modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
    // Keyed on function, so the wrapper lambda stays the same across recompositions until a
    // different function is passed.
    val onAction = remember(function) { { function() } }
    ButtonWithIcon(
        onAction = onAction,
        content = { Text(text = stringResource(titleRes)) },
        modifier = modifier
    )
}

// Returns 0 when the annotation is absent.
fun KotlinType.readIntAnnotation(): Int {
    // With the annotation present, the argument value must be an IntValue or the cast throws; only
    // an absent annotation or value falls back to 0.
    return annotations.findAnnotation(DefaultAnnotations.intAnnotation)?.valueArguments()?.let {
        it.getValue(DefaultArgumentNames.intArgument) as IntValue
    }?.value?.toInt()
        ?: 0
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

// A projection whose variance matches the parameter keeps its type;
// a conflicting one is captured.
fun TypeProjectionBase.projectTypeArgument(
    typeParameter: TypeParameterDescriptor?,
): TypeProjectionBase {
    // Null parameter or invariant projection comes back unchanged, so only an explicit in or out
    // projection is ever wrapped or captured.
    if (typeParameter == null || projectionKind == Variance.INVARIANT) {
        return this
    }
    return if (typeParameter.variance == projectionKind) {
        if (isStarProjection) {
            // A star projection's type is read lazily through a holder with no locking, so it is
            // computed only when first asked for and is not guarded against concurrent access.
            val hh = LazyTypeHolder(LockBasedStorageManager.NO_LOCKS) { type }
            DelegatingTypeHolder(hh)
        } else {
            DelegatingTypeHolder(type)
        }
    } else {
        // Variance that disagrees with the parameter becomes a captured type built with empty
        // annotations and the flag false.
        val contsturctor = CapturedTypeConstructor(this)
        val annotations = CapturedTypeApproximation.empty
        val type = CapturedType(this, contsturctor, false, annotations)
        DelegatingTypeHolder(type)
    }
}

@Composable
fun AlignedText(text: String, align: Alignment.Horizontal) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Text aligned to End or Start gets side insets; other alignments none.
        val inset = align == Alignment.End || align == Alignment.Start
        // Padding example: End or Start gives 60dp start and 20dp end, Center gives 0dp on both
        // sides; top is always 20dp.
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
