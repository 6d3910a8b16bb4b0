package app.ui.menu

import androidx.compose.ui.ZIndexElement
import annotations.AnnotationList
import app.functions.ActionRestartLambda
import app.functions.ModifierRestartLambda
import app.menuitems.MenuActionLambda
import app.supergroup.IndexedContentLambda
import app.supergroup.ReaderViewModel
import app.supergroup.SuperGroupViewModel
import app.ui.EmptyModifier
import androidx.compose.ui.Modifier
import app.ui.alignment.Alignments
import app.ui.node.NodeSetters
import androidx.compose.runtime.Applier as ComposeApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import cachesync.NeverEqualPolicy
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.runtime.SkippableUpdater
import cards.CardRestartLambda
import com.fastrunkitchen.R
import common.ApplierChecks
import common.ObjectPool
import composition.KeyHashes
import concurrency.Channels
import constraints.ConstraintMeasurer
import constraints.ConstraintScope
import constraints.ConstraintSetHolder
import fonts.TextWeight
import androidx.compose.ui.graphics.ColorFilter
import images.AsyncImages
import imagescale.ImageScales
import layoutlambdas.LayoutContentLambda
import layoutlambdas.LayoutMeasureLambda
import layoutlambdas.LayoutSemanticsLambda
import layoutlambdas.LayoutUpdateLambda
import listutil.Lists
import material.ProgressIndicators
import material.Texts
import measure.MeasureCallback
import overlays.OverlayRestartLambda
import resources.StringResources
import semantics.SemanticsModifiers
import slots.ComposerMarkers
import solver.Measurable
import solver.WidgetContainer
import state.States
import surfaces.Surfaces
import targeting.Arrangements
import targeting.ColumnPolicies
import targeting.DefaultTargeting
import targeting.Targeting
import text.TextAlignment
import types.AnnotationsAttribute
import types.TypeAttributeSet
import types.TypeAttributeSetFactory
import ui.theme.AppTheme
import ui.theme.ThemeColors
import uikit.ComposeUtils
import androidx.compose.ui.unit.Density

/**
 * Composable helpers for the menu screens, constraint solving helpers
 * and colour conversion tables.
 */
object ComposeHelpers {

    @JvmField
    var counter = 0

    /**
     * CAT02 chromatic adaptation matrix, applied to XYZ values to get cone responses.
     */
    @JvmField
    val cat02Matrix: Array<FloatArray> = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    /**
     * D65 reference white in XYZ, scaled so that Y is 100.
     */
    @JvmField
    val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Linear sRGB to XYZ; the middle row gives luminance Y from R, G and B.
     */
    @JvmField
    val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    val pool2 = ObjectPool(2)

    @JvmField
    val pool = ObjectPool(3)

    /**
     * Shared zero-length array that callers can return instead of allocating a new one.
     */
    @JvmField
    val emptyStringArray: Array<String> = arrayOf()

    @JvmStatic
    fun showImageWithTitle(
        image: Any,
        title: String,
        content: Int?,
        actionTextRes: Int?,
        imageSize: Int?,
        colorFilter: ColorFilter?,
        cornerRadius: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var cornerRadius = cornerRadius
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(115480460)
        // Each set bit in defaults marks an argument the caller left out; its value is replaced
        // here before use.
        val contentRes: Int? = if ((defaults and 4) != 0) null else content
        val actionRes: Int? = if ((defaults and 8) != 0) null else actionTextRes
        val size: Int? = if ((defaults and 0x10) != 0) null else imageSize
        val filter: ColorFilter? = if ((defaults and 0x20) != 0) null else colorFilter
        if ((defaults and 0x40) != 0) {
            cornerRadius = 0f
        }
        val fill = androidx.compose.foundation.layout.f_2.a
        val padding = 20f
        val modifier = androidx.compose.foundation.layout.a_2.z(fill, padding, padding, 30f, padding)
        composerImpl.startReplaceableGroup(-2033384074)
        Channels.create(0, 0, null, 7)
        composerImpl.startReplaceableGroup(-270254335)
        composerImpl.end(false)
        val density = composerImpl.consume(androidx.compose.ui.platform.k1_2.e) as Density
        composerImpl.startReplaceableGroup(-492369756)
        // Remembered slots are read by position inside the group. Each value is built once on
        // first composition, when the slot still holds the empty marker compared by identity, and
        // reused afterwards, so these groups must keep their order.
        var measurerSlot = composerImpl.rememberedValue()
        val empty = ComposerMarkers.empty
        if (measurerSlot === empty) {
            measurerSlot = ConstraintMeasurer(density)
            composerImpl.updateRememberedValue(measurerSlot)
        }
        composerImpl.end(false)
        val measurer = measurerSlot as ConstraintMeasurer
        composerImpl.startReplaceableGroup(-492369756)
        var scopeSlot = composerImpl.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = ConstraintScope()
            composerImpl.updateRememberedValue(scopeSlot)
        }
        composerImpl.end(false)
        val scope = scopeSlot as ConstraintScope
        composerImpl.startReplaceableGroup(-492369756)
        var flagSlot = composerImpl.rememberedValue()
        if (flagSlot === empty) {
            flagSlot = States.mutableStateOf(false)
            composerImpl.updateRememberedValue(flagSlot)
        }
        composerImpl.end(false)
        val flagState = flagSlot as ObservableValue
        composerImpl.startReplaceableGroup(-492369756)
        var setSlot = composerImpl.rememberedValue()
        if (setSlot === empty) {
            setSlot = ConstraintSetHolder(scope)
            composerImpl.updateRememberedValue(setSlot)
        }
        composerImpl.end(false)
        val setHolder = setSlot as ConstraintSetHolder
        composerImpl.startReplaceableGroup(-492369756)
        var unitSlot = composerImpl.rememberedValue()
        if (unitSlot === empty) {
            // Never-equal policy makes every write of Unit count as a change, so assigning it
            // always invalidates readers.
            unitSlot = States.mutableStateOfWithPolicy(Unit, NeverEqualPolicy.instance)
            composerImpl.updateRememberedValue(unitSlot)
        }
        composerImpl.end(false)
        val unitState = unitSlot as ObservableValue
        val measurePolicy = LayoutMeasureLambda(unitState, measurer, setHolder, flagState, 1)
        val onUpdate = LayoutUpdateLambda(flagState, setHolder, 1)
        androidx.compose.ui.layout.a_2.a(
            SemanticsModifiers.semantics(modifier, false, LayoutSemanticsLambda(measurer, 1)),
            ComposeUtils.composableLambda(
                composerImpl, -1908965773,
                LayoutContentLambda(unitState, scope, onUpdate, image, cornerRadius, filter, changed, contentRes, size, actionRes, title)
            ),
            measurePolicy, composerImpl, 48, 0
        )
        composerImpl.end(false)
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart block gets the resolved values together with the original defaults mask,
            // so a recomposition repeats the same substitutions.
            restartScope.block = CardRestartLambda(image, title, contentRes, actionRes, size, filter, cornerRadius, changed, defaults)
        }
    }

    /** Centres the widget horizontally between its resolved anchors according to its bias. */
    @JvmStatic
    fun applyHorizontalBias(mode: Int, measurable: Measurable, child: MeasureCallback, width: Boolean) {
        var bias = measurable.horizontalBias
        val left = measurable.leftAnchor
        var start = left.target.finalValue()
        val right = measurable.rightAnchor
        var end = right.target.finalValue()
        val marginStart = left.margin() + start
        val marginEnd = end - right.margin()
        // Anchors resolved to one coordinate leave no room to distribute, so the bias is forced to
        // 0.5 and the margins are ignored.
        if (start == end) {
            bias = 0.5f
        } else {
            start = marginStart
            end = marginEnd
        }
        val size = measurable.width()
        var space = end - start - size
        // Reversed anchors give a negative span; measuring it from start to end keeps the free
        // space positive, and the far edge is then placed at position - size.
        if (start > end) {
            space = start - end - size
        }
        // Rounds half up only when there is spare room; negative space truncates toward zero
        // instead. With start 0, end 100, width 40 and bias 0.3, space is 60 and 0.3 * 60 + 0.5 =
        // 18.5 gives 18, so the widget spans 18..58.
        val position = (if (space > 0) bias * space + 0.5f else bias * space).toInt() + start
        measurable.setFinalHorizontal(position, if (start > end) position - size else position + size)
        applyHorizontalConstraints(mode + 1, measurable, child, width)
    }

    @JvmStatic
    fun showMakeChoice(key: Function0<*>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2077321511)
        // When the caller passes no state for key in the low bits, it is compared against the last
        // composition: 4 means changed, 2 means the same.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changedInstance(key)) 4 else 2) or changed
        } else {
            changed
        }
        // The body is skipped only when key is known unchanged and the composer allows skipping.
        if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceableGroup(-483455358)
            val modifier = EmptyModifier.instance
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val factory = NodeSetters.factory
            val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
            // A node can only be emitted into the expected applier; any other applier aborts
            // composition.
            if (composerImpl.applier !is ComposeApplier) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composerImpl, localMap, NodeSetters.setCompositionLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            skippableContent.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val widthModifier = androidx.compose.foundation.layout.a_2.s(modifier)
            val padding = 16f
            val buttonModifier = androidx.compose.foundation.layout.a_2.y(widthModifier, padding, 0.0f, 2)
            composerImpl.startReplaceableGroup(1009051187)
            val localColors = AppTheme.localColors
            val colors = composerImpl.consume(localColors) as ThemeColors
            composerImpl.end(false)
            val background = colors.primaryColor()
            composerImpl.startReplaceableGroup(1009051187)
            val buttonColors = composerImpl.consume(localColors) as ThemeColors
            composerImpl.end(false)
            val textColor = buttonColors.onPrimaryColor()
            MenuButtons.button(
                StringResources.stringResource(R.string.menu_category_make_choice, composerImpl), key, buttonModifier,
                background, null, 0L, textColor, 0.0f, false, 0L, false, false, 0.0f, 0L, composerImpl,
                (dirty shl 3) and 0x70, 0, 16304
            )
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.o(modifier, padding), composerImpl)
            // These four ends close, in order, the inner group, the reusable node (true), the
            // layout group and the column group opened above.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ActionRestartLambda(key, changed, 5)
        }
    }

    /** Resolves the horizontal size and position of a match-constraint widget between its anchors. */
    @JvmStatic
    fun applyHorizontalDimension(mode: Int, measurable: Measurable, child: MeasureCallback, widget: Measurable, targetText: Boolean) {
        val bias = widget.horizontalBias
        val left = widget.leftAnchor
        val leftValue = left.target.finalValue()
        val start = left.margin() + leftValue
        val right = widget.rightAnchor
        val end = right.target.finalValue() - right.margin()
        // Inverted anchors leave the widget unplaced and skip the recursion into its dependants.
        if (end >= start) {
            var size = widget.width()
            // 8 marks a widget that is gone
            if (widget.visibility != 8) {
                val matchMode = widget.horizontalMatchMode
                if (matchMode == 2) {
                    val parentWidth = if (measurable is WidgetContainer) measurable.width() else measurable.parent.width()
                    // Mode 2 scales the parent width by the bias: a bias of 0.5 on a 400 wide
                    // parent gives 0.5 * 0.5 * 400 = 100.
                    size = (widget.horizontalBias * 0.5f * parentWidth).toInt()
                } else if (matchMode == 0) {
                    size = end - start
                }
                // The minimum is applied first and the maximum last, so a maximum smaller than the
                // minimum wins; a maximum of 0 or less means no limit.
                size = Math.max(widget.minMatchWidth, size)
                val maxWidth = widget.maxMatchWidth
                if (maxWidth > 0) {
                    size = Math.min(maxWidth, size)
                }
            }
            // With start 10, end 110, width 30 and bias 0.5, the widget starts at 10 + (0.5 * 70 +
            // 0.5).toInt() = 45 and ends at 75.
            val position = start + (bias * (end - start - size) + 0.5f).toInt()
            widget.setFinalHorizontal(position, size + position)
            applyHorizontalConstraints(mode + 1, widget, child, targetText)
        }
    }

    @JvmStatic
    fun showCategoryItem(saved: Targeting, item: ReaderViewModel?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-580984516)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(saved)) 4 else 2) or changed
        } else {
            changed
        }
        // The bits of saved sit in 0xe and those of item in 0x70; a masked value of 18 (2 | 16)
        // means both are known unchanged.
        val dirtyItem = if ((changed and 0x70) == 0) dirty or (if (composerImpl.changed(item)) 32 else 16) else dirty
        if ((dirtyItem and 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            var title: String? = null
            val imageUrl = item?.imageUrl
            // A missing or empty image URL falls back to a bundled drawable, so the image always
            // has a model.
            val model: Any? = if (imageUrl.isNullOrEmpty()) R.drawable.tric_tic_televisor else item?.imageUrl
            val modifier = EmptyModifier.instance
            val alignment = Alignments.centerHorizontally
            // saved must be a DefaultTargeting; any other Targeting throws ClassCastException
            // here.
            val scope = saved as DefaultTargeting
            AsyncImages.asyncImage(
                model, null,
                androidx.compose.foundation.layout.a_2.y(
                    androidx.compose.foundation.layout.a_2.A(
                        androidx.compose.foundation.layout.f_2.o(scope.align(modifier, alignment), 300f),
                        0.0f, 60f, 0.0f, 0.0f, 13
                    ),
                    40f, 0.0f, 2
                ),
                null, ImageScales.standard, 0.0f, null, composerImpl, 1572920, 952
            )
            val textModifier = androidx.compose.foundation.layout.a_2.y(
                androidx.compose.foundation.layout.a_2.A(scope.align(modifier, alignment), 0.0f, 10f, 0.0f, 0.0f, 13),
                20f, 0.0f, 2
            )
            val weight = TextWeight.title
            composerImpl.startReplaceableGroup(1009051187)
            val colors = composerImpl.consume(AppTheme.localColors) as ThemeColors
            composerImpl.end(false)
            val color = colors.primaryColor()
            if (item != null) {
                title = item.title
            }
            composerImpl.startReplaceableGroup(939193424)
            // A null item or a null title both show the empty-category string.
            val text = title ?: StringResources.stringResource(R.string.menu_category_empty, composerImpl)
            composerImpl.end(false)
            val fontSize = ComposeUtils.spOf(24)
            val lineHeight = ComposeUtils.spOf(29)
            Texts.text(
                text, textModifier, color, fontSize, null, weight, null, 0L, null, TextAlignment(3), lineHeight,
                0, false, 0, 0, null, null, composerImpl, 199680, 6, 129488
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = IndexedContentLambda(saved, item, changed, 0)
        }
    }

    /** Centres the widget vertically between its resolved anchors according to its bias. */
    @JvmStatic
    fun applyVerticalBias(mode: Int, measurable: Measurable, child: MeasureCallback) {
        var bias = measurable.verticalBias
        val top = measurable.topAnchor
        var start = top.target.finalValue()
        val bottom = measurable.bottomAnchor
        var end = bottom.target.finalValue()
        val marginStart = top.margin() + start
        val marginEnd = end - bottom.margin()
        if (start == end) {
            bias = 0.5f
        } else {
            start = marginStart
            end = marginEnd
        }
        val size = measurable.height()
        var space = end - start - size
        if (start > end) {
            space = start - end - size
        }
        val offset = (if (space > 0) bias * space + 0.5f else bias * space).toInt()
        var begin = start + offset
        var finish = begin + size
        // Reversed anchors place the widget backwards from start, so begin moves down by the
        // offset and finish ends below begin.
        if (start > end) {
            begin = start - offset
            finish = begin - size
        }
        measurable.setFinalVertical(begin, finish)
        applyVerticalAnchors(mode + 1, measurable, child)
    }

    @JvmStatic
    fun showOverlay(show: Boolean, sgvm: SuperGroupViewModel, item: ReaderViewModel?, composer: Composer, changed: Int) {
        // No parameter is compared, so the body is composed again on every restart.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1353637705)
        // The z-index of 100 draws the overlay above siblings; the second argument is 10 while
        // shown and 0 otherwise.
        val modifier = androidx.compose.ui.draw.a_2.k(
            androidx.compose.foundation.layout.f_2.a.then(ZIndexElement(100.0f)),
            if (show) 10f else 0f, null, 30
        )
        composerImpl.startReplaceableGroup(1009051187)
        val colors = composerImpl.consume(AppTheme.localColors) as ThemeColors
        composerImpl.end(false)
        Surfaces.surface(
            modifier, null, colors.surfaceColor(), 0L, 0.0f,
            ComposeUtils.composableLambda(composerImpl, 1391683059, MenuActionLambda(item, 2, sgvm)),
            composerImpl, 1572864, 58
        )
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = OverlayRestartLambda(show, sgvm, item, changed, 9)
        }
    }

    /** Resolves the vertical size and position of a match-constraint widget between its anchors. */
    @JvmStatic
    fun applyVerticalDimension(mode: Int, measurable: Measurable, child: MeasureCallback, widget: Measurable) {
        val bias = widget.verticalBias
        val top = widget.topAnchor
        val topValue = top.target.finalValue()
        val start = top.margin() + topValue
        val bottom = widget.bottomAnchor
        val end = bottom.target.finalValue() - bottom.margin()
        if (end >= start) {
            var size = widget.height()
            // 8 marks a widget that is gone
            if (widget.visibility != 8) {
                val matchMode = widget.verticalMatchMode
                if (matchMode == 2) {
                    // Mode 2 takes the vertical bias as the share of the parent height, halved, as
                    // on the horizontal axis.
                    size = (bias * 0.5f * (if (measurable is WidgetContainer) measurable.height() else measurable.parent.height())).toInt()
                } else if (matchMode == 0) {
                    size = end - start
                }
                // Minimum first and maximum last, so a conflicting maximum wins; a maximum of 0 or
                // less means no limit.
                size = Math.max(widget.minMatchHeight, size)
                val maxHeight = widget.maxMatchHeight
                if (maxHeight > 0) {
                    size = Math.min(maxHeight, size)
                }
            }
            val position = start + (bias * (end - start - size) + 0.5f).toInt()
            widget.setFinalVertical(position, size + position)
            applyVerticalAnchors(mode + 1, widget, child)
        }
    }

    @JvmStatic
    fun showProgressBar(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        var modifier = modifier
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-996514564)
        val useDefaultModifier = defaults and 1
        // With the modifier omitted, its bits are marked static (6) and it becomes the empty
        // modifier before use.
        val dirty = if (useDefaultModifier != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (useDefaultModifier != 0) {
                modifier = EmptyModifier.instance
            }
            val indicatorModifier = androidx.compose.foundation.layout.a_2.A(
                androidx.compose.foundation.layout.f_2.o(modifier, 40f),
                0.0f, 120f, 0.0f, 0.0f, 13
            )
            composerImpl.startReplaceableGroup(1009051187)
            val colors = composerImpl.consume(AppTheme.localColors) as ThemeColors
            composerImpl.end(false)
            ProgressIndicators.circular(2, 0, 384, 24, colors.progressColor(), 0L, composerImpl, indicatorModifier)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart block captures the resolved modifier along with the original defaults
            // mask.
            restartScope.block = ModifierRestartLambda(modifier, changed, defaults, 1)
        }
    }

    @JvmStatic
    fun AnnotationList.toTypeAttributes(): TypeAttributeSet {
        val attributes: TypeAttributeSet
        // An empty list maps to the shared empty set rather than building a new one.
        if (isEmpty()) {
            attributes = TypeAttributeSet.empty
        } else {
            val list = Lists.listOf(AnnotationsAttribute(this))
            attributes = TypeAttributeSetFactory.create(list)
        }
        return attributes
    }
}
