/*
 * Builds four Compose UI pieces straight on ComposerImpl: a chat message row, an order card with
 * an optional caption, a basket title tied to an anchor reference, and a list row with an optional
 * image, subtitle and chevron. OrderCard, BasketTitle and ListItemRow first fold their `changed`
 * argument and composer.changed checks into a dirty mask, and skip the body when every compared
 * parameter is unchanged and the composer is skipping. Layout nodes are emitted the same way each
 * time: check the applier, start a reusable node, create it on insert or reuse it otherwise, then
 * push the measure policy, composition locals and key hash. Remembered objects are stored in
 * composer slots and rebuilt only when the slot still holds ComposerConstants.empty or a related
 * dirty bit says the input changed. Every start call must be closed by a matching end in the same
 * order, and each function ends by giving its restart scope a lambda built from its own arguments.
 */
package a7

import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.VerticalAlignElement
import app.supergroup.ScreenState
import b0.ComposeErrors
import b2.BlendFilters
import b2.TintFilter
import b3.FontWeights
import bf.ImageViews
import c1.Shapes
import cb.StringResources

import com.fastrunkitchen.R

import app.navigation2.ComposeHelpers as ComposeHelpersFm

import app.animation.TextComposables
import h3.TextAlignment
import app.analytics2.ComposerConstants

import cachesync.ComposeContentLambda
import androidx.compose.runtime.Applier as ComposeNodeMarker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as ObservableValue
import cachesync.StatePolicy
import j3.FixedDensity
import androidx.compose.ui.unit.Density as ScreenDensity

import o3.ConstraintScope
import o3.LayoutMeasurer
import o3.LayoutReference
import o3.ScopeConstraints
import app.order.ListItemRecomposeLambda
import animation2.LayoutGroups
import animation2.MessageContentLambda
import app.supergroup.ScreenRecomposeLambda
import q2.UiNodeFactory
import app.markers.BottomOrderContainerBasketInfo
import rj.LaunchRepository
import td.Channels
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionTracker
import u2.SemanticsModifiers
import unnamed.HashCombiner
import app.layout.ClickLambda
import app.layout.ConstrainLambda
import app.layout.ConstraintsUpdateLambda
import app.layout.MeasurePolicyLambda
import app.layout.SemanticsLambda
import app.ui.compose2.Arrangements
import app.ui.compose2.BoxLayouts
import app.ui.compose2.RowLayouts
import app.supergroup.SuperGroupState
import app.ui.compose2.SuperGroupStateImpl
import app.ui.alignment.Alignment2
import ui.theme.ThemeColors
import ui.theme.ThemeLocals
import app.profile3.ProfileUtils
import app.messages.TextMessage
import app.compose.ConstraintContentLambda
import app.compose.ScopeRecomposeLambda

@JvmField
var counter: Int = 0

@JvmField
val unitScale: FixedDensity = FixedDensity(1f, 1f)

@JvmField
val cat02Matrix: Array<FloatArray> = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)

@JvmField
val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

@JvmField
val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)

/**
 * Shared zero-length array, so callers that need an empty String array can reuse one instance
 * instead of allocating.
 */
@JvmField
val emptyStringArray: Array<String> = arrayOf()

/**
 * Unchecked cast of the state's current value; throws if the value is null or not a ScreenState.
 */
fun readScreenState(state: ObservableValue<*>): ScreenState {
    return state.value as ScreenState
}

/**
 * Same cast pattern for a Boolean state; a null or non-Boolean value throws instead of defaulting
 * to false.
 */
fun readFlag(state: CompositionState<*>): Boolean {
    return state.value as Boolean
}

/**
 * Emits one Box-style node and places the message content inside it. No dirty mask is computed, so
 * this body never takes a skip path and runs in full on every recomposition.
 */
fun ChatMessage(textMessage: TextMessage, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(139872162)
    val modifier = Alignment2.instance
    val fillMax = androidx.compose.foundation.layout.f_2.a
    composerImpl.startReplaceableGroup(733328855)
    val vAlign = LaunchRepository.boxAlignment
    val measurePolicy = BoxLayouts.rememberMeasurePolicy(vAlign, false, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val oldGroup: Int = composerImpl.compoundKeyHash
    val newLayout = composerImpl.currentCompositionLocalMap
    val newGroup0 = UiNodeFactory.nodeConstructor
    val curry0 = androidx.compose.ui.layout.a_2.i(fillMax)
    // The node can only be emitted under the expected applier type; the throw is reached only if
    // invalidApplier returns normally.
    if (composerImpl.applier !is ComposeNodeMarker) {
        ComposeErrors.invalidApplier()
        throw NullPointerException()
    }
    // On first composition (`inserting`) a fresh node is built from nodeConstructor; on later
    // passes the existing node in this slot is reused, so the emission order must stay the same
    // between passes.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(newGroup0)
    } else {
        composerImpl.useNode()
    }
    // The measure policy and composition-local map are written onto the node through NodeUpdater
    // before any children are composed.
    NodeUpdater.update(composerImpl, measurePolicy, UiNodeFactory.setMeasurePolicy)
    NodeUpdater.update(composerImpl, newLayout, UiNodeFactory.setLocalMap)
    val next0 = UiNodeFactory.setKeyHash
    // The compound key hash is pushed only when the node is new or the remembered hash differs,
    // which avoids rewriting it on every pass.
    if (composerImpl.inserting || composerImpl.rememberedValue() != oldGroup) {
        HashCombiner.updateKeyHash(oldGroup, composerImpl, oldGroup, next0)
    }
    HashCombiner.applyContent(0, curry0, ComposeContentLambda(composerImpl), composerImpl, 2058660585)
    val a2 = androidx.compose.foundation.layout.b_2.a
    // Alignment depends on direction: an incoming message uses the Box alignment `vAlign`, any
    // other message uses LaunchRepository.secondaryAlignment.
    val incoming = textMessage.isIncoming
    com.bumptech.glide.e_2.c(
        incoming,
        textMessage.sender.imageUrl,
        a2.b(modifier, if (!incoming) LaunchRepository.secondaryAlignment else vAlign),
        false,
        ProfileUtils.composableLambda(composerImpl, 1930201396, MessageContentLambda(12, textMessage)),
        composerImpl,
        24576,
        8
    )

    // endGroupsForScope returns null when no restart scope is available; in that case nothing is
    // stored and the function simply returns.
    val scopeModifier = HashCombiner.endGroupsForScope(composerImpl, false, true, false, false) ?: return
    scopeModifier.block = ScreenRecomposeLambda(changed, 11, textMessage)
}

/**
 * Draws the order card: an outer box holds a clickable inner box with rounded corners and the
 * theme's primary colour, which lays out basketInfo through a constraint-based measurer. A caption
 * box follows when basketInfo.caption is non-null. columnScope is only passed on to the restart
 * lambda.
 */
fun OrderCard(
    columnScope: SuperGroupState,
    basketInfo: BottomOrderContainerBasketInfo,
    function: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(862275196)

    // bitmask mapping: bits 4-6 -> basketInfo, bits 7-9 -> function
    val dirty0 = if ((changed and 0x70) == 0) {
        (if (composerImpl.changed(basketInfo)) 32 else 16) or changed
    } else {
        changed
    }
    // Adds the function's slot. changedInstance compares the lambda instance, so 256 marks a new
    // instance and 128 the same one. Nothing is added when the caller already set bits in 0x380.
    val dirty = if ((changed and 0x380) == 0) {
        dirty0 or (if (composerImpl.changedInstance(function)) 256 else 128)
    } else {
        dirty0
    }

    // 0x2d1 masks bit 0 plus the basketInfo and function slots, and ignores columnScope's bits
    // 1-3. Example: basketInfo same (16) and function same (128) gives 144, so the body is
    // skipped; a new function instance sets 256 instead of 128, the masked value becomes 16, and
    // the body runs.
    if ((dirty and 0x2d1) == 144 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(733328855)
        val modifier = Alignment2.instance
        val vAlign = LaunchRepository.boxAlignment
        val measurePolicy1 = BoxLayouts.rememberMeasurePolicy(vAlign, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val oldGroup1: Int = composerImpl.compoundKeyHash
        val newLayout1 = composerImpl.currentCompositionLocalMap
        val newGroup1 = UiNodeFactory.nodeConstructor
        val curry1 = androidx.compose.ui.layout.a_2.i(modifier)
        // The applier check is done once and the result is reused for the nested nodes below, all
        // of which are built from the same newGroup1 constructor.
        val validApplier = composerImpl.applier is ComposeNodeMarker
        if (!validApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(newGroup1)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = UiNodeFactory.setMeasurePolicy
        NodeUpdater.update(composerImpl, measurePolicy1, setPolicy)
        val setLocals = UiNodeFactory.setLocalMap
        NodeUpdater.update(composerImpl, newLayout1, setLocals)
        val next1 = UiNodeFactory.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != oldGroup1) {
            HashCombiner.updateKeyHash(oldGroup1, composerImpl, oldGroup1, next1)
        }
        HashCombiner.applyContent(0, curry1, ComposeContentLambda(composerImpl), composerImpl, 2058660585)
        val a1 = androidx.compose.foundation.layout.b_2.a
        // The shape comes from Shapes.roundedPercent(50), and the result is the base for the
        // background and click handling added next.
        val graphicsLayer = androidx.compose.ui.draw.a_2.b(
            androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.a_2.A(modifier, 0f, 16f, 0f, 0f, 13)
            ),
            Shapes.roundedPercent(50)
        )
        composerImpl.startReplaceableGroup(1009051187)
        // Theme colours are read from the ThemeLocals.colors composition local inside their own
        // replaceable group; the primary colour fills the background.
        val theme = composerImpl.consume(ThemeLocals.colors) as ThemeColors
        composerImpl.end(false)
        val backgroundModifier0 = androidx.compose.foundation.a_2.e(graphicsLayer, theme.getPrimary())
        composerImpl.startReplaceableGroup(-1768885371)

        // True only when the function slot holds 256, i.e. the caller passed a different lambda
        // instance. The remembered callback is then rebuilt so clicks never call an outdated
        // `function`.
        val recomposeFlag: Boolean = (dirty and 0x380) == 256
        val cachedLambda = composerImpl.rememberedValue()
        val emptyMarker = ComposerConstants.empty
        // The callback slot is filled on first composition, when it still holds the empty
        // sentinel, or when `function` changed; otherwise the cached callback is reused.
        val clickableStyle = (if (recomposeFlag || cachedLambda === emptyMarker) {
            HashCombiner.rememberCallback(2, function, composerImpl)
        } else {
            cachedLambda
        }) as () -> Unit
        composerImpl.end(false)

        val backgroundModifier1 = androidx.compose.foundation.a_2.j(backgroundModifier0, false, clickableStyle, 7)
        // startBoxPolicy takes both group keys used by the outer box, so this inner node opens the
        // same pair of groups before its node is emitted.
        val measurePolicy2 =
            LayoutGroups.startBoxPolicy(composerImpl, 733328855, vAlign, false, composerImpl, -1323940314)
        val oldGroup2: Int = composerImpl.compoundKeyHash
        val newLayout2 = composerImpl.currentCompositionLocalMap
        val curry2 = androidx.compose.ui.layout.a_2.i(backgroundModifier1)
        if (!validApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(newGroup1)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.update(composerImpl, measurePolicy2, setPolicy)
        NodeUpdater.update(composerImpl, newLayout2, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != oldGroup2) {
            HashCombiner.updateKeyHash(oldGroup2, composerImpl, oldGroup2, next1)
        }
        HashCombiner.applyContent(0, curry2, ComposeContentLambda(composerImpl), composerImpl, 2058660585)
        val fillModifier = androidx.compose.foundation.layout.f_2.a
        val spacing = 10f
        val columnModifier = androidx.compose.foundation.layout.a_2.y(
            androidx.compose.foundation.layout.a_2.A(fillModifier, spacing, 0f, 20f, 0f, 10),
            0f,
            8f,
            1
        )
        // The -2033384074 and -270254335 groups wrap the Channels.create call and the density
        // read; -270254335 is closed right away and is not the last group closed at 322.
        composerImpl.startReplaceableGroup(-2033384074)
        Channels.create(0, 0, null, 7)
        composerImpl.startReplaceableGroup(-270254335)
        composerImpl.end(false)
        // Density is read from a composition local and handed to LayoutMeasurer only when the
        // measurer is first created; a later density change does not rebuild it.
        val density = composerImpl.consume(androidx.compose.ui.platform.k1_2.e) as ScreenDensity

        // remembered slots: measurer, scope, flag state, constraints, remeasure trigger
        composerImpl.startReplaceableGroup(-492369756)
        // Five remembered slots follow in a fixed order: measurer, scope, Boolean flag,
        // constraints and the Unit trigger state. Because slots are matched by position,
        // reordering them would hand back the wrong cached type and the casts would fail.
        var cachedMeasurer = composerImpl.rememberedValue()
        if (cachedMeasurer === emptyMarker) {
            cachedMeasurer = LayoutMeasurer(density)
            composerImpl.updateRememberedValue(cachedMeasurer)
        }
        composerImpl.end(false)
        val measurer = cachedMeasurer as LayoutMeasurer

        composerImpl.startReplaceableGroup(-492369756)
        var cachedScope = composerImpl.rememberedValue()
        if (cachedScope === emptyMarker) {
            cachedScope = ConstraintScope()
            composerImpl.updateRememberedValue(cachedScope)
        }
        composerImpl.end(false)
        val constraintScope = cachedScope as ConstraintScope

        // Mutable Boolean state starting at false; it is shared by the measure lambda and the
        // constraints-update lambda built below.
        composerImpl.startReplaceableGroup(-492369756)
        var cachedFlag = composerImpl.rememberedValue()
        if (cachedFlag === emptyMarker) {
            cachedFlag = ComposeHelpersFm.stateOf(false)
            composerImpl.updateRememberedValue(cachedFlag)
        }
        composerImpl.end(false)
        val flagState = cachedFlag as ObservableValue<Boolean>

        // Built from the remembered ConstraintScope, so it stays bound to that same scope instance
        // for as long as the slot lives.
        composerImpl.startReplaceableGroup(-492369756)
        var cachedConstraints = composerImpl.rememberedValue()
        if (cachedConstraints === emptyMarker) {
            cachedConstraints = ScopeConstraints(constraintScope)
            composerImpl.updateRememberedValue(cachedConstraints)
        }
        composerImpl.end(false)
        val boundsModifier = cachedConstraints as ScopeConstraints

        // Unit state created with StatePolicy.instance; both the measure policy and the content
        // lambda receive it.
        composerImpl.startReplaceableGroup(-492369756)
        var cachedTrigger = composerImpl.rememberedValue()
        if (cachedTrigger === emptyMarker) {
            cachedTrigger = ComposeHelpersFm.stateWithPolicy(Unit, StatePolicy.instance)
            composerImpl.updateRememberedValue(cachedTrigger)
        }
        composerImpl.end(false)
        val emptyState = cachedTrigger as ObservableValue<Unit>

        // The measure policy and the constraints-update action share flagState and the constraints
        // object, so changes made by one are seen by the other on the next layout.
        val columnMeasure = MeasurePolicyLambda(emptyState, measurer, boundsModifier, flagState, 2)
        val columnActionModifier = ConstraintsUpdateLambda(flagState, boundsModifier, 2)
        // The layout takes the semantics-wrapped columnModifier, content composed from a
        // remembered lambda with basketInfo and the full dirty mask, and the shared measure
        // policy.
        androidx.compose.ui.layout.a_2.a(
            SemanticsModifiers.semantics(columnModifier, false, SemanticsLambda(measurer, 2)),
            ProfileUtils.composableLambda(
                composerImpl,
                -1908965773,
                ConstraintContentLambda(emptyState, constraintScope, columnActionModifier, basketInfo, dirty)
            ),
            columnMeasure,
            composerImpl,
            48,
            0
        )
        // These five ends close, innermost first, the groups opened for the constraint layout, the
        // inner node and its box policy, and the outer box content. end(true) marks the point
        // where a node is closed.
        composerImpl.end(false)
        composerImpl.end(false)
        composerImpl.end(true)
        composerImpl.end(false)
        composerImpl.end(false)
        // The caption is read once; a null caption leaves out the whole caption box, while the
        // surrounding replaceable group is still opened and closed so slot positions match.
        val conditionValue: String? = basketInfo.caption
        composerImpl.startReplaceableGroup(2096552064)
        if (conditionValue != null) {
            val captionRow = androidx.compose.foundation.layout.a_2.A(
                a1.b(modifier, LaunchRepository.secondaryAlignment),
                0f,
                spacing,
                0f,
                0f,
                13
            )
            val captionMeasure =
                LayoutGroups.startBoxPolicy(composerImpl, 733328855, vAlign, false, composerImpl, -1323940314)
            val capGroup: Int = composerImpl.compoundKeyHash
            val capLayout = composerImpl.currentCompositionLocalMap
            val capStyle = androidx.compose.ui.layout.a_2.i(captionRow)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(newGroup1)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.update(composerImpl, captionMeasure, setPolicy)
            NodeUpdater.update(composerImpl, capLayout, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != capGroup) {
                HashCombiner.updateKeyHash(capGroup, composerImpl, capGroup, next1)
            }
            HashCombiner.applyContent(0, capStyle, ComposeContentLambda(composerImpl), composerImpl, 2058660585)
            // Caption gets `changed` 0, so it works out for itself whether its text arguments
            // changed.
            Caption(
                conditionValue,
                basketInfo.captionDetail,
                composerImpl,
                0
            )
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
        }
        // Closes the caption's replaceable group and the outer box's groups and node; it must pair
        // with the starts at 174, 178 and the outer node.
        HashCombiner.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }

    // If a restart scope exists, it stores a lambda holding the original `changed` value, not the
    // computed dirty mask.
    val scopeModifier = composerImpl.endRestartGroup() ?: return
    scopeModifier.block = ScopeRecomposeLambda(columnScope, basketInfo, function, changed, 18)
}

/**
 * Draws the basket title text and constrains it to titleRef through a block built from anchorRef.
 * Each of the three parameters gets one slot in the dirty mask.
 */
fun BasketTitle(layoutScope: ConstraintScope, titleRef: LayoutReference, anchorRef: LayoutReference, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-207793979)
    // Slot 0 (bits 1-3): 4 means layoutScope changed and 2 means unchanged. The compare is skipped
    // when the caller already filled these bits in `changed`.
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(layoutScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(titleRef)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(anchorRef)) 256 else 128)
    }
    // The mask keeps bit 0 and the slot bits for all three parameters. Example: all unchanged
    // gives 2 + 16 + 128 = 146 and the body is skipped; if titleRef changed, 32 replaces 16, bit
    // 32 is outside the mask, the masked value drops to 130, and the text is recomposed.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Alignment2.instance
        composerImpl.startReplaceableGroup(1541712426)
        // The constrain block captures anchorRef, so it is rebuilt only when anchorRef's slot
        // reads 256 or the slot is still empty; otherwise the cached block is kept.
        val anchorChanged = (dirty and 0x380) == 256
        var cached = composerImpl.rememberedValue()
        if (anchorChanged || cached === ComposerConstants.empty) {
            cached = ConstrainLambda(anchorRef, 1)
            composerImpl.updateRememberedValue(cached)
        }
        val constrainBlock = cached as Function1<*, *>
        composerImpl.end(false)
        // The title's position comes from titleRef plus the anchor-based block, so the surrounding
        // constraint layout must have created both references.
        val titleModifier = ConstraintScope.constrain(modifier, titleRef, constrainBlock)
        // The text comes from a string resource, is drawn in the theme's surface colour at 15sp
        // with a 19sp line height, and uses the emphasis font weight.
        val title = StringResources.get(R.string.order_status_basket, composerImpl)
        val fontSize = ProfileUtils.sp(15)
        val lineHeight = ProfileUtils.sp(19)
        composerImpl.startReplaceableGroup(1009051187)
        val theme = composerImpl.consume(ThemeLocals.colors) as ThemeColors
        composerImpl.end(false)
        TextComposables.text(
            title,
            titleModifier,
            theme.getSurface(),
            fontSize,
            null,
            FontWeights.emphasis,
            null,
            0L,
            null,
            TextAlignment(5),
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199680,
            6,
            129488
        )
    }

    // The restart lambda stores the same three arguments and the original `changed`, so a
    // recomposition of this scope alone sees the same inputs.
    val scopeModifier = composerImpl.endRestartGroup() ?: return
    scopeModifier.block = ScopeRecomposeLambda(layoutScope, titleRef, anchorRef, changed, 19)
}

/**
 * Draws one clickable row: an optional image, the title, an optional subtitle and, when clickable,
 * a tinted chevron. Seven parameters each take a three-bit slot in the dirty mask, starting at bit
 * 1.
 */
fun ListItemRow(
    columnScope: SuperGroupState,
    imageUrl: String?,
    title: String,
    subtitle: String?,
    clickable: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(610077669)
    // Each following check ORs in either the "changed" or the "same" value for one slot; onClick
    // uses changedInstance, so only a new lambda instance counts as a change.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(columnScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageUrl)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(clickable)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(compact)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
    }
    // All seven slots reading "same" sum to 2+16+128+1024+8192+65536+524288 = 599186; only then,
    // and only while the composer is skipping, is the whole row skipped.
    if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Alignment2.instance
        // The cast assumes the caller's scope is a SuperGroupStateImpl; any other SuperGroupState
        // throws here.
        val fillElement = (columnScope as SuperGroupStateImpl).align(
            androidx.compose.foundation.layout.f_2.a,
            LaunchRepository.horizontalAlignment
        )
        // The interaction source is created once and never rebuilt, so pressed or hover state
        // carries over across recompositions of the row.
        composerImpl.startReplaceableGroup(731375976)
        var cachedSource = composerImpl.rememberedValue()
        val empty = ComposerConstants.empty
        if (cachedSource === empty) {
            cachedSource = InteractionTracker()
            composerImpl.updateRememberedValue(cachedSource)
        }
        val interactionSource = cachedSource as InteractionTracker
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(731376065)
        // The click action captures both `clickable` and `onClick`, so it is rebuilt when either
        // slot holds its "changed" value (16384 or 1048576).
        val changedInstance = (dirty and 0xe000) == 16384 || (dirty and 0x380000) == 1048576
        var rememberedValue = composerImpl.rememberedValue()
        if (changedInstance || rememberedValue === empty) {
            rememberedValue = ClickLambda(clickable, onClick, 2)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickAction = rememberedValue as () -> Unit
        composerImpl.end(false)
        // Compact rows pass 8f and others 12f in the second numeric argument; this is the only
        // place `compact` is read.
        val modifier1 = androidx.compose.foundation.layout.a_2.A(
            androidx.compose.foundation.a_2.i(
                fillElement,
                interactionSource,
                null,
                false,
                null,
                clickAction,
                28
            ),
            0.0f,
            if (compact) 8.0f else 12.0f,
            0.0f,
            20.0f,
            5
        )
        val inset = Arrangements.horizontal
        val verticalAlignment = LaunchRepository.verticalAlignment
        composerImpl.startReplaceableGroup(693286680)
        val rowMeasurePolicy = RowLayouts.rememberMeasurePolicy(inset, verticalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash: Int = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val rowConstructor = UiNodeFactory.nodeConstructor
        val modifierKey = androidx.compose.ui.layout.a_2.i(modifier1)
        if (composerImpl.applier !is ComposeNodeMarker) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(rowConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.update(composerImpl, rowMeasurePolicy, UiNodeFactory.setMeasurePolicy)
        NodeUpdater.update(composerImpl, localMap, UiNodeFactory.setLocalMap)
        val currentSort = UiNodeFactory.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            HashCombiner.updateKeyHash(keyHash, composerImpl, keyHash, currentSort)
        }
        HashCombiner.applyContentInGroup(
            0,
            modifierKey,
            ComposeContentLambda(composerImpl),
            composerImpl,
            2058660585,
            -748201473
        )
        // The image and the following element are emitted only for a non-null, non-empty imageUrl;
        // an empty string is treated like null.
        if (!imageUrl.isNullOrEmpty()) {
            val imageModifier = androidx.compose.foundation.layout.f_2.o(modifier, 16f)
            // The child's changed bits move imageUrl's slot down to slot 0: a changed imageUrl
            // sets 32, shifted right by 3 gives 4, and masking with 0xe keeps it.
            ImageViews.image(
                imageUrl,
                null,
                imageModifier,
                null,
                null,
                0.0F,
                null,
                composerImpl,
                ((dirty shr 3) and 0xe) or 0x1b0,
                1016
            )
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 8f), composerImpl)
        }
        composerImpl.end(false)
        val textSize = ProfileUtils.sp(12)
        val fontSize = ProfileUtils.sp(14)
        composerImpl.startReplaceableGroup(1009051187)
        val themeLocal = ThemeLocals.colors
        val textColor = (composerImpl.consume(themeLocal) as ThemeColors).getPrimary()
        composerImpl.end(false)
        // Title's slot (bits 7-9) is shifted right by 6 into slot 0, so a changed title (256)
        // arrives at the text call as 4.
        TextComposables.text(
            title,
            null,
            textColor,
            textSize,
            null,
            FontWeights.emphasis,
            null,
            0L,
            null,
            TextAlignment(5),
            fontSize,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            ((dirty shr 6) and 0xe) or 0x30c00,
            6,
            129490
        )
        // The subtitle gets its own replaceable group, opened and closed whether or not the
        // subtitle is shown, so the slots after it stay in place.
        composerImpl.startReplaceableGroup(-748200962)

        if (!subtitle.isNullOrEmpty()) {
            val aLignmentModifier = androidx.compose.foundation.layout.a_2.A(
                modifier,
                4f,
                0.0f, 0.0f, 0.0F, 14)
            val textSize2 = ProfileUtils.sp(12)
            val fontSize2 = ProfileUtils.sp(14)
            composerImpl.startReplaceableGroup(1009051187)
            val textColor2 = (composerImpl.consume(themeLocal) as ThemeColors).getPrimary()
            composerImpl.end(false)
            // Subtitle text uses the primary colour and no font weight; its changed bits come from
            // slot 3, 2048 shifted right by 9 giving 4.
            TextComposables.text(
                subtitle,
                aLignmentModifier,
                textColor2,
                textSize2,
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(5),
                fontSize2,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                ((dirty shr 9) and 0xe) or 0xc30,
                6,
                129520
            )
        }
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(731377200)
        // The chevron and the element before it appear only for clickable rows; non-clickable rows
        // still open and close this group, so slot positions stay the same.
        if (clickable) {
            val sPacer = androidx.compose.foundation.layout.f_2.o(modifier, 5f)
            androidx.compose.foundation.layout.a_2.d(sPacer, composerImpl)
            val modifierKey1 = androidx.compose.foundation.layout.f_2.r(
                androidx.compose.foundation.layout.f_2.g(
                    VerticalAlignElement(verticalAlignment),
                    11f
                ),
                6f
            )
            composerImpl.startReplaceableGroup(1009051187)
            val tintColor = (composerImpl.consume(themeLocal) as ThemeColors).getPrimary()
            composerImpl.end(false)
            // The tint filter is built from the theme's primary colour and the mode value 5; the
            // platform filter inside it depends on the API level.
            val imageTint = TintFilter(
                tintColor,
                5,
                if (Build.VERSION.SDK_INT >= 29) {
                    // From API 29 the blend-based filter is created through BlendFilters.instance.
                    BlendFilters.instance.create(tintColor, 5)
                } else {
                    // Below API 29 a PorterDuffColorFilter is built from the same colour and mode,
                    // converted through the graphics helpers.
                    PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.t(tintColor),
                        androidx.compose.ui.graphics.a_2.v(5)
                    )
                }
            )
            // The chevron drawable is drawn with the tint filter and its modifier aligned to the
            // row's vertical alignment.
            ImageViews.image(
                R.drawable.ic_core_ui_schevron_right_thin,
                null,
                modifierKey1,
                null,
                null,
                0.0F,
                imageTint,
                composerImpl,
                48,
                760
            )
        }
        // Closes the row's content groups and node in the order they were opened by
        // applyContentInGroup and the node emission above.
        HashCombiner.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }
    // When a restart scope exists it gets a lambda holding all seven arguments and the original
    // `changed`, not the dirty mask.
    val scopeUpdate = composerImpl.endRestartGroup() ?: return
    scopeUpdate.block = ListItemRecomposeLambda(columnScope, imageUrl, title, subtitle, clickable, compact, onClick, changed)
}
