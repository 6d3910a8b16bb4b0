/*
 * Bundles many small Compose content lambdas into one class that implements a three-argument
 * function, and picks which one to run by the integer variant given at construction. The companion
 * holds one shared instance for each variant from 0 to 27. Callers invoke it with a scope, a
 * composer and a changed bitmask. invoke reads the variant and casts the first argument to a
 * LazyItemScope for renderItem, a BoxScope for renderBox, or a transition segment for
 * animationSpec, so the scope a caller passes must fit the variant's route or the cast throws
 * ClassCastException. The animation variants return a spec; every rendering path returns Unit and
 * emits its content through the composer.
 */
package app.courier

import ComposeHelpers
import alignment.Alignments
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition.Segment as TransitionSegment
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.ui.unit.Density
import errors.ComposeErrors
import font.FontWeight
import kotlin.jvm.functions.Function3 as StateReducer
import androidx.compose.foundation.layout.Arrangement
import layout.BoxMeasurePolicies
import androidx.compose.foundation.layout.BoxScope
import layout.RowMeasurePolicies
import materialize.Materializer
import material.TextComposables
import node.NodeSetters
import res.StringResources
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import scale.ContentScales
import specs.AnimationSpecs
import androidx.compose.ui.text.style.TextAlign
import theme.ColorProvidersColors
import theme.ThemeLocals
import ui.EmptyModifier
import units.TextUnits
import updater.Updater
import widgets.Dividers

/**
 * The only state is variant, so one instance can be reused in any number of compositions. Behavior
 * is chosen by when branches on variant in three places. Adding a variant therefore means updating
 * the routing lists in invoke and adding a branch to the matching render method.
 */
class ScreenContentSlot(@JvmField val variant: Int) : StateReducer {

    /**
     * Each constant wraps a distinct variant, 0 through 27 in declaration order. No code below
     * reads the constant names; only the numeric variant decides what is emitted.
     */
    companion object {
        @JvmField val SPACER_4: ScreenContentSlot = ScreenContentSlot(0)
        @JvmField val ORDER_DETAILS_TITLE: ScreenContentSlot = ScreenContentSlot(1)
        @JvmField val SPACER_100: ScreenContentSlot = ScreenContentSlot(2)
        @JvmField val THUMBS_UP: ScreenContentSlot = ScreenContentSlot(3)
        @JvmField val THUMBS_DOWN: ScreenContentSlot = ScreenContentSlot(4)
        @JvmField val CONTENT_DIVIDER: ScreenContentSlot = ScreenContentSlot(5)
        @JvmField val SPACER_56: ScreenContentSlot = ScreenContentSlot(6)
        @JvmField val ANIMATE_COLOR: ScreenContentSlot = ScreenContentSlot(7)
        @JvmField val ANIMATE_FLOAT: ScreenContentSlot = ScreenContentSlot(8)
        @JvmField val SIGN_OUT_TEXT: ScreenContentSlot = ScreenContentSlot(9)
        @JvmField val DELETE_ACCOUNT_TEXT: ScreenContentSlot = ScreenContentSlot(10)
        @JvmField val DELETE_ACCOUNT_WARNING: ScreenContentSlot = ScreenContentSlot(11)
        @JvmField val DELETE_REASON: ScreenContentSlot = ScreenContentSlot(12)
        @JvmField val SPACER_10: ScreenContentSlot = ScreenContentSlot(13)
        @JvmField val PROFILE_SETTINGS_TEXT: ScreenContentSlot = ScreenContentSlot(14)
        @JvmField val OFFER_TEXT: ScreenContentSlot = ScreenContentSlot(15)
        @JvmField val SPACER_16: ScreenContentSlot = ScreenContentSlot(16)
        @JvmField val STATUS_SPACER: ScreenContentSlot = ScreenContentSlot(17)
        @JvmField val CONFIRM_BUTTON: ScreenContentSlot = ScreenContentSlot(18)
        @JvmField val REFUND_BUTTON: ScreenContentSlot = ScreenContentSlot(19)
        @JvmField val SPACER_107: ScreenContentSlot = ScreenContentSlot(20)
        @JvmField val WELCOME_FAIL_TITLE_ITEM: ScreenContentSlot = ScreenContentSlot(21)
        @JvmField val WELCOME_FAIL_TEXT_ITEM: ScreenContentSlot = ScreenContentSlot(22)
        @JvmField val SPACER_88: ScreenContentSlot = ScreenContentSlot(23)
        @JvmField val SPACER_36: ScreenContentSlot = ScreenContentSlot(24)
        @JvmField val LOGO_ITEM: ScreenContentSlot = ScreenContentSlot(25)
        @JvmField val WELCOME_SUCCESS_TITLE_ITEM: ScreenContentSlot = ScreenContentSlot(26)
        @JvmField val SPACER_20: ScreenContentSlot = ScreenContentSlot(27)
    }

    /**
     * Variant 7 takes the first branch, and 8 or any other value takes the else branch. Both
     * branches call AnimationSpecs.tween with the same arguments (300, 0, null, 6). They differ
     * only in the replaceable-group key, which keeps each variant's group distinct in the
     * composition.
     */
    fun animationSpec(animateScope: TransitionSegment, composer: Composer): FiniteAnimationSpec {
        return when (variant) {
            7 -> {
                val composerImpl = composer as ComposerImpl
                // Each startReplaceableGroup must be paired with end(false) before the spec is
                // returned, or the composer's group stack is left unbalanced for whatever is
                // composed next.
                composerImpl.startReplaceableGroup(660936892)
                val spec = AnimationSpecs.tween(300, 0, null, 6)
                composerImpl.end(false)
                spec
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(599716065)
                val spec = AnimationSpecs.tween(300, 0, null, 6)
                composerImpl.end(false)
                spec
            }
        }
    }

    /**
     * Emits one lazy-list item's content. Each branch starts with the same skip test and then
     * emits straight into composer. Variants 12 and 26 also open and close their own layout node.
     * A variant with no branch of its own, such as 27, falls to the else branch, which loads
     * R.string.welcome_success_title.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        // This single base modifier is the starting point for every branch's modifier chain.
        // Branches pass it into helper calls rather than building their own base.
        val modifier = EmptyModifier.INSTANCE
        when (variant) {
            0 -> {
                // The item is skipped when changed masked with 0x51 equals 16 and the composer
                // reports it may skip. For example, changed 0x10 or 0x12 masks to 0x10 and can
                // skip, while 0x11 masks to 0x11 and forces the body to run. Every item branch
                // repeats this test before emitting anything and returns right after
                // skipToGroupEnd, so the item is never emitted twice.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variants 0, 13, 21, 24, 25 and 26 all begin with this same call shape through
                // f_2.g. They differ only in the number passed: 4f, 10f, 107f, 88f, 36f and 107f.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 4f), composer)
            }
            1 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The string R.string.order_details_in_order is resolved through the composer each
                // time this body runs without being skipped, so a configuration or locale change
                // is picked up on the next recomposition.
                com.bumptech.glide.c_2.s(
                    androidx.compose.foundation.layout.a_2.A(modifier, 20f, 10f, 0f, 0f, 12),
                    StringResources.stringResource(R.string.order_details_in_order, composer),
                    null,
                    composer,
                    0,
                    4
                )
            }
            2 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variants 2, 6, 22, 23 and the else branch use f_2.o instead, with 100f, 56f,
                // 20f, 27f and 20f. Variant 6 also wraps the result in a_2.s.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 100f), composer)
            }
            5 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                com.bumptech.glide.d_2.K(composer, 0)
            }
            6 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.f_2.o(modifier, 56f)),
                    composer
                )
            }
            11 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variants 11 and 16 make this same call with the same arguments, so they render
                // identical content.
                com.bumptech.glide.e_2.x(composer, 0)
            }
            12 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // spacing is used twice, as a value on the row's modifier and as a value on the
                // text's modifier. Changing it moves both together.
                val spacing = 15f
                val rowModifier = androidx.compose.foundation.layout.a_2.A(modifier, 20f, 0f, spacing, 0f, 10)
                val composerImpl = composer as ComposerImpl
                // Row layout: measure policy, layout node and its content
                composerImpl.startReplaceableGroup(693286680)
                // The row places its children from the start and aligns them to the top. The
                // measure policy is obtained before the node exists because it is one of the
                // values written into the node below.
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignments.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                // The compound key hash and the composition local map are captured for this
                // position in the composition. The setters write them into the row's node once
                // that node is created or reused.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = NodeSetters.Constructor
                val content = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (composerImpl.applier !is Applier) {
                    // invalidApplier always throws
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode must come before createNode or useNode. When the composer is
                // inserting, a new node is built from factory; otherwise the node already at this
                // position is reused. In both cases the setters that follow update that node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // These setters must run after createNode or useNode so that they target this
                // row's node and not a neighbour's.
                Updater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from keyHash. An unchanged position therefore does not rewrite it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Opens the row's content. Everything emitted from here until endLayout becomes a
                // child of this row, so the text below has to stay between these two calls.
                Materializer.startContent(composerImpl, content, composerImpl, 0, 2058660585)
                val paddedModifier = androidx.compose.foundation.layout.a_2.A(modifier, 0f, spacing, 0f, 0f, 13)
                val weight = 1.0f
                // The weight is fixed at 1.0f, so this guard passes and LayoutWeightElement
                // receives 1.0f with fill set to true. As the row's only child, the text takes the
                // row's remaining width.
                if (!(1.0f > 0.0)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val weightedModifier = paddedModifier.then(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )
                val text = StringResources.stringResource(R.string.why_do_you_want_to_delete_account, composerImpl)
                val fontSize = TextUnits.sp(24)
                val fontWeight = FontWeight.Emphasized
                // The colors are read from ThemeLocals.LocalColors inside their own replaceable
                // group. The cast throws ClassCastException if the provided value is not a
                // ColorProvidersColors. The same read is repeated in every text branch of
                // renderBox.
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                // The text is set at 24 sp with FontWeight.Emphasized and the primary text color,
                // and it receives the weighted modifier, so it shrinks or grows with the row.
                TextComposables.text(
                    text, weightedModifier, colors.textPrimary(), fontSize, null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024
                )
                // This closing call runs once, after the row's child. The direct return ends the
                // item so nothing after the when runs for this variant.
                ComposeHelpers.endLayout(composerImpl, false, true, false, false)
                return
            }
            13 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 10f), composer)
            }
            16 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                com.bumptech.glide.e_2.x(composer, 0)
            }
            17 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The density local is read twice, once for the inset lookup and again inside its
                // own group to convert the status-bar top inset from pixels to dp. For example, a
                // 72 px top inset at density 3.0 becomes 24 dp. That value sets the divider's
                // height, so this item's height follows the status bar.
                val localDensity = androidx.compose.ui.platform.k1_2.e
                val composerImpl = composer as ComposerImpl
                val density = composerImpl.consume(localDensity) as Density
                composerImpl.startReplaceableGroup(1596175702)
                val insets = androidx.compose.foundation.layout.e_2.c(composerImpl)
                composerImpl.end(false)
                val statusBarTop = insets.statusBars.getTop(density)
                composerImpl.startReplaceableGroup(-789754738)
                val statusBarHeight = (composerImpl.consume(localDensity) as Density).toDp(statusBarTop)
                composerImpl.end(false)
                Dividers.divider(
                    androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.f_2.o(modifier, statusBarHeight), 0f),
                    0L, 0f, 0f, composerImpl, 0, 14
                )
                return
            }
            21 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // After the shared 107f call, variant 21 calls m4_2.h with false, 6 and 0, while
                // variants 24 and 26 pass false, 0 and 1.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 107f), composer)
                m4_2.h(false, composer, 6, 0)
            }
            22 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 20f), composer)
                // Loads R.string.welcome_fail_title. The else branch follows the same pattern with
                // R.string.welcome_success_title, so the two differ only in the string resource.
                m4_2.U(
                    0,
                    composer,
                    StringResources.stringResource(R.string.welcome_fail_title, composer)
                )
            }
            23 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 27f), composer)
                // This branch is the only one that passes R.string.welcome_fail_text, here to
                // m4_2.s with 0, 2 and 0L.
                m4_2.s(
                    0,
                    2,
                    0L,
                    composer,
                    StringResources.stringResource(R.string.welcome_fail_text, composer)
                )
            }
            24 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 88f), composer)
                m4_2.h(false, composer, 0, 1)
            }
            25 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Emits only this one call, with no text or image after it.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 36f), composer)
            }
            26 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 107f), composer)
                val composerImpl = composer as ComposerImpl
                // Box layout: measure policy, layout node and its content
                composerImpl.startReplaceableGroup(733328855)
                // This box uses Alignments.TopStart and false. The node setup below follows the
                // same order as variant 12's row: measure policy, key hash and local map, node
                // creation or reuse, setters, then content.
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(Alignments.TopStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = NodeSetters.Constructor
                // Here the content is built from the base modifier itself, whereas the row in
                // variant 12 built it from a derived modifier.
                val content = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.applier !is Applier) {
                    // invalidApplier always throws
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Materializer.startContent(composerImpl, content, composerImpl, 0, 2058660585)
                // Inside the box, m4_2.h is emitted first and the image second, so the image is
                // drawn over it wherever they overlap.
                m4_2.h(false, composerImpl, 0, 1)
                val logoModifier = androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.a_2.u(modifier, 60f, -20f),
                    44f
                )
                // Draws the drawable resource loaded through d_2.l1 with a null description and
                // ContentScales.Fit, placed by logoModifier. The branch then closes the box and
                // returns.
                androidx.compose.foundation.a_2.b(
                    com.bumptech.glide.d_2.l1(2131165655, composerImpl),
                    null,
                    logoModifier,
                    null,
                    ContentScales.Fit,
                    0.0f,
                    null,
                    composerImpl,
                    25016,
                    104
                )
                ComposeHelpers.endLayout(composerImpl, false, true, false, false)
                return
            }
            else -> {
                // Reached for variant 27 and for any variant not listed above, including values
                // outside 0 to 27 that invoke forwards here.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, 20f), composer)
                m4_2.U(
                    0,
                    composer,
                    StringResources.stringResource(R.string.welcome_success_title, composer)
                )
            }
        }
    }

    /**
     * Emits content for the box-scoped variants. Variants 3 and 4 use a stricter skip test that
     * also checks scope, because they are the only branches that read it. The text variants 9 to
     * 19 use the same 0x51 test as renderItem. Variant 20 and any other value reach the else
     * branch, which emits nothing.
     */
    fun renderBox(scope: BoxScope, composer: Composer, changed: Int) {
        // center is read only by variants 3 and 4.
        val center = Alignments.Center
        when (variant) {
            3 -> {
                // When changed carries no information in the 0xe bits, the composer is asked
                // whether scope changed, adding 4 if it did and 2 if not. For example, changed
                // 0x10 with an unchanged scope gives dirty 0x12. Masked with 0x5b that is 18, so
                // the body can be skipped. Changed 0 gives dirty 2, which masks to 2, so the body
                // runs.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Places a fixed string literal in the middle of the box through scope.align with
                // center, using TextAlign(3).
                TextComposables.text(
                    "\uD83D\uDC4D",
                    scope.align(androidx.compose.foundation.layout.f_2.a, center),
                    0L, 0L, null, null, null, 0L, null, TextAlign(3),
                    0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0,
                    130556
                )
            }
            4 -> {
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same as variant 3 apart from the string literal.
                TextComposables.text(
                    "\uD83D\uDC4E",
                    scope.align(androidx.compose.foundation.layout.f_2.a, center),
                    0L, 0L, null, null, null, 0L, null, TextAlign(3),
                    0L, 0, false, 0, 0, null, null,
                    composer,
                    6, 0,
                    130556
                )
            }
            9 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variants 9, 10 and 15 share 16 sp text on a 19 sp line height with no modifier.
                // Variant 9 uses textPrimary with Emphasized, while variants 10 and 15 use
                // textSecondary with Regular.
                val text = StringResources.stringResource(R.string.sign_out, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                val color = colors.textPrimary()
                val fontSize = TextUnits.sp(16)
                val lineHeight = TextUnits.sp(19)
                TextComposables.text(
                    text, null, color, fontSize, null, FontWeight.Emphasized, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer,
                    199680, 6, 130002
                )
            }
            10 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = StringResources.stringResource(R.string.delete_account, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                val color = colors.textSecondary()
                val fontSize = TextUnits.sp(16)
                val lineHeight = TextUnits.sp(19)
                TextComposables.text(
                    text, null, color, fontSize, null, FontWeight.Regular, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer,
                    199680, 6, 130002
                )
            }
            14 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // This is the only box text branch whose modifier is built from EmptyModifier with
                // 20f and 16f. It is also set larger than the others, at 24 sp on a 29 sp line
                // height.
                val modifier = androidx.compose.foundation.layout.a_2.x(EmptyModifier.INSTANCE, 20f, 16f)
                val text = StringResources.stringResource(R.string.profile_settings, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                val color = colors.textPrimary()
                val fontSize = TextUnits.sp(24)
                val lineHeight = TextUnits.sp(29)
                TextComposables.text(
                    text, modifier, color, fontSize, null, FontWeight.Emphasized, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer,
                    199680, 6, 130000
                )
            }
            15 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = StringResources.stringResource(R.string.offer, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                val color = colors.textSecondary()
                val fontSize = TextUnits.sp(16)
                val lineHeight = TextUnits.sp(19)
                TextComposables.text(
                    text, null, color, fontSize, null, FontWeight.Regular, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer,
                    199680, 6, 130002
                )
            }
            18 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variants 18 and 19 share this modifier, size and alignment. Variant 18 shows
                // R.string.core_ui_ok in textPrimary, and variant 19 shows
                // R.string.refund_choose_replacement in textAccent.
                val modifier = androidx.compose.foundation.layout.a_2.A(
                    androidx.compose.foundation.layout.f_2.a, 0f, 14f, 0f, 17f, 5
                )
                val text = StringResources.stringResource(R.string.core_ui_ok, composer)
                val fontSize = TextUnits.sp(16)
                val lineHeight = TextUnits.sp(19)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                TextComposables.text(
                    text, modifier, colors.textPrimary(), fontSize, null, FontWeight.Emphasized, null, 0L, null,
                    TextAlign(3), lineHeight, 0, false, 0, 0, null, null, composer,
                    199728, 6, 129488
                )
            }
            19 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = androidx.compose.foundation.layout.a_2.A(
                    androidx.compose.foundation.layout.f_2.a, 0f, 14f, 0f, 17f, 5
                )
                val text = StringResources.stringResource(R.string.refund_choose_replacement, composer)
                val fontSize = TextUnits.sp(16)
                val lineHeight = TextUnits.sp(19)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.LocalColors) as ColorProvidersColors
                composerImpl.end(false)
                TextComposables.text(
                    text, modifier, colors.textAccent(), fontSize, null, FontWeight.Emphasized, null, 0L, null,
                    TextAlign(3), lineHeight, 0, false, 0, 0, null, null, composer,
                    199728, 6, 129488
                )
            }
            else -> {
                // Variant 20 and unknown values run only the skip test here. When the composer is
                // not skipping, nothing is emitted and the method simply returns.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Entry point for callers that hold this object as a three-argument function. p3 must be a
     * Number; its Int value is the changed bitmask forwarded to renderItem or renderBox. A variant
     * outside every list, such as 28 or -1, goes to renderItem and ends up in its else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            // These routing lists must agree with the branches in renderItem and renderBox. A
            // variant listed here but missing a branch in its render method falls to that method's
            // else branch.
            0, 1, 2, 5, 6, 11, 12, 13, 16, 17, 21, 22, 23, 24, 25, 26 -> {
                renderItem(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
            }
            // For these variants the first argument must be a BoxScope; passing a LazyItemScope
            // here fails the cast.
            3, 4, 9, 10, 14, 15, 18, 19, 20 -> {
                renderBox(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
            }
            // p3 is still cast and converted but the result is discarded, so a third argument that
            // is not a Number throws ClassCastException on this path too.
            7, 8 -> {
                val segment = p1 as TransitionSegment
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return animationSpec(segment, composer)
            }
            else -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            }
        }
        // Every rendering path returns Unit, because its output goes into the composer rather than
        // back to the caller.
        return kotlin.Unit
    }
}
