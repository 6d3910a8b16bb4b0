/*
 * Holds a set of captured values and, when invoked with a scope, a Composer and an int flag word,
 * draws one of several Compose bodies chosen by caseId. invoke sends ids 0, 5 and every id outside
 * 1–9 to renderBottomSheet, which expects a ColumnScope, and ids 1–4 and 6–9 to renderLazyItem,
 * which expects a LazyItemScope. The untyped fields owner, state and arguments get their real type
 * only from the cast each case applies. A caller must therefore build the instance with the types
 * its case expects, or a ClassCastException is thrown when that case first composes. Every body
 * first checks the flag word to skip recomposition, then reads State values, remembers callbacks
 * in the composer's slots and emits layout nodes between balanced group calls.
 */
package fp

import `as`.TrackingMap
import a0.SheetColorDefaults
import app.ui.menu.NodeUpdater
import app.ui.menu.ScreenParts
import app.ui.menu.UiKit
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatActions
import app.chat.EntriesEffect
import app.chat.EntryClick
import b0.ComposeErrors
import b2.ColorUtils
import bf.Images
import app.ui.events.TrackingState
import com.fastrunkitchen.R
import app.chat.screen.ChatUiState
import app.model.SectionModel
import app.model.SectionModelImpl
import payment.models.SheetBody
import payment.card.SheetHeader
import app.navigation2.BoundCallback
import app.animation.ProgressIndicators
import app.animation.ScaffoldSheetState
import androidx.compose.material.BottomSheetValue as SheetPosition
import app.animation.Texts
import app.screen.events2.ScreenState
import j0.Sections
import app.core.ImageScaling
import mv.AppearanceSetting
import animation2.ControllerAction
import animation2.ControllerCallback
import animation2.LayoutOutlines
import app.nav.FieldController
import q2.CallbackAdapter
import q2.UiNodeFactory
import qh.SectionCallback
import rj.Alignments
import app.order2.Order
import loyalty.SheetItem
import ui.appliances.CounterContent
import ui.appliances.CounterSection
import unnamed.ComposeOutlines
import app.geo.GeoLocation
import app.catalog.OptionItem
import app.ui.compose2.Arrangements
import app.ui.compose2.BoxLayout
import app.ui.compose2.ColumnLayout
import ui.theme.AppColors
import ui.theme.ColorTokens
import ui.theme.ThemeLocals
import app.messages.ImageMessage
import app.messages.SendStatus
import payment.sec3d.SheetController
import app.log.Effects
import app.di4.Dependencies
import app.di4.DependenciesImpl
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Content lambdas shared by several screens; [caseId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {

    /**
     * Selects the body and is fixed at construction, so one instance always renders the same case.
     * Ids 1–4 and 6–9 need a LazyItemScope as p1; all other ids need a ColumnScope.
     */
    @JvmField
    val caseId: Int

    /**
     * Per-case captured value, for example a SheetItem for case 1, an OptionItem for case 7, an
     * Order for case 9 and a ScaffoldSheetState for ids outside 0–9. state and arguments below are
     * likewise typed only by each case's cast.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val state: Any?

    @JvmField
    val arguments: Any?

    constructor(owner: Any?, state: State<*>?, arguments: ActionHandler?, caseId: Int) : super(3) {
        // The three constructors store the same four fields. Only the order and static types of
        // the first three parameters differ, so the argument types at a call site decide which one
        // overload resolution picks. caseId is always last.
        this.caseId = caseId
        this.owner = owner
        this.state = state
        this.arguments = arguments
    }

    constructor(owner: Any?, arguments: Any?, state: State<*>?, caseId: Int) : super(3) {
        // Here state is the third parameter and must be a State, while arguments may be any
        // object, such as the ChatActions of case 4 or the SectionCallback of case 8.
        this.caseId = caseId
        this.owner = owner
        this.arguments = arguments
        this.state = state
    }

    constructor(state: Any?, owner: Any?, arguments: Any?, caseId: Int) : super(3) {
        // All three slots are untyped here, which fits cases whose state is not a State, such as
        // the Function1 of case 6 or the Ref.ObjectRef of case 7.
        this.caseId = caseId
        this.state = state
        this.owner = owner
        this.arguments = arguments
    }

    /**
     * p3 may arrive as any boxed Number and is unboxed to Int before dispatch, so a null or
     * non-numeric third argument throws. Example: caseId 9 goes to renderLazyItem, while caseId 12
     * falls through to the else branch and renders the sheet body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0, 5 -> renderBottomSheet(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            1, 2, 3, 4, 6, 7, 8, 9 -> renderLazyItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderBottomSheet(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    fun renderLazyItem(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (caseId) {
            1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    // Example: p3 = 16 gives 16 and 0x51 = 16, so a skipping composer jumps to the
                    // group end; p3 = 17 gives 17, which is not 16, so the body runs. The same
                    // test opens every case except 7 and 8.
                    p2.skipToGroupEnd()
                    return
                }
                val item = owner as SheetItem
                val isEnabled = com.bumptech.glide.d_2.F(state as State<ScreenState>).itemSheet.isEnabled
                val eventHandler = arguments as ActionHandler
                // Each case binds the shared ActionHandler through ActionLambda with its own id;
                // this row uses id 3.
                com.bumptech.glide.d_2.v(item, isEnabled, ActionLambda(eventHandler, 3), p2, 0)
            }
            2 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val screen = state as State<ScreenState>
                val title = com.bumptech.glide.d_2.F(screen).header.title
                val subtitle = screen.value.header.subtitle
                // Only a yes/no is passed on. A null or empty subtitle gives false and any other
                // text gives true; the subtitle text itself is not forwarded.
                val hasSubtitle = !subtitle.isNullOrEmpty()
                val caption = screen.value.header.caption
                val summary = screen.value.header.summary
                val entries = screen.value.header.entries
                val info = screen.value.header.info
                val controller = owner as FieldController
                val eventHandler = arguments as ActionHandler
                com.bumptech.glide.e_2.m(
                    title,
                    hasSubtitle,
                    caption,
                    summary,
                    controller,
                    info,
                    entries,
                    ActionLambda(eventHandler, 7),
                    p2,
                    32768
                )
            }
            3 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // Fails early when the counter section is missing.
                ((owner as Dependencies) as DependenciesImpl).counterSection as CounterSection
                val screen = state as State<ScreenState>
                // A missing counter renders as count 0 with canIncrease and canDecrease both
                // false. The two handler bindings, ids 9 and 10, are passed after these values.
                val count = com.bumptech.glide.d_2.F(screen).counter?.count ?: 0
                val canIncrease = screen.value.counter?.canIncrease ?: false
                val canDecrease = screen.value.counter?.canDecrease ?: false
                val eventHandler = arguments as ActionHandler
                CounterContent.show(
                    count,
                    canIncrease,
                    canDecrease,
                    ActionLambda(eventHandler, 9),
                    ActionLambda(eventHandler, 10),
                    p2
                )
            }
            4 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val chatState = state as State<ChatUiState>
                val entries = chatState.value.entries
                // owner is read as a nullable Boolean, so null reaches EntriesEffect unchanged
                // rather than becoming false. arguments must be a ChatActions, which is shared by
                // the effect and by every entry click.
                val followLatest = owner as Boolean?
                val actions = arguments as ChatActions
                // The effect is started before the column is emitted, and it gets the current
                // entries list as its first argument.
                Effects.launchFor(entries, EntriesEffect(followLatest, actions, null), p2)
                // The column is emitted inline in a fixed order: open groups, compute the measure
                // policy, then create or reuse the layout node before its children. Cases 5 and 6
                // repeat the same sequence.
                p2.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, p2)
                p2.startReplaceableGroup(-1323940314)
                // The compound key hash and the current composition locals are captured before the
                // node starts, and both are written into the node below.
                val keyHash = p2.compoundKeyHash
                val localMap = p2.currentCompositionLocalMap
                val constructor = UiNodeFactory.constructor
                val content = androidx.compose.ui.layout.a_2.i(Modifier)
                // Layout nodes can only be emitted into a UI applier.
                if (p2.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                // On first composition (inserting) a new node is built from the factory
                // constructor. On recomposition the node already in this slot is reused, so the
                // node keeps its identity across updates.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(constructor)
                } else {
                    p2.useNode()
                }
                NodeUpdater.set(p2, measurePolicy, UiNodeFactory.setMeasurePolicy)
                NodeUpdater.set(p2, localMap, UiNodeFactory.setCompositionLocals)
                val setKeyHash = UiNodeFactory.setCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs.
                // When the hash is unchanged, the node is left alone on recomposition.
                if (p2.inserting || p2.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
                }
                LayoutOutlines.startContent(p2, content, p2, 0, 2058660585)
                p2.startReplaceableGroup(417501270)
                // Emits one chatEntry per list element in list order, each with its own EntryClick
                // bound to that entry and the shared actions. An empty list leaves the column with
                // no children.
                for (entry in chatState.value.entries) {
                    ScreenParts.chatEntry(entry, EntryClick(actions, entry), p2, 0)
                }
                // In a composable, group starts and ends must balance. This call and the
                // endReplaceableGroup after it close what the column opened, so adding or removing
                // a start above needs a matching change here.
                ComposeOutlines.endLayoutGroups(p2, false, false, true, false)
                p2.endReplaceableGroup()
            }
            6 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                p2.startReplaceableGroup(-247827219)
                // Base card modifier built with 115.dp; it is replaced below only when a measured
                // size is known.
                var cardModifier = androidx.compose.foundation.layout.f_2.r(Modifier, 115.dp)
                val measuredSize = (owner as MutableState<IntSize?>).value
                p2.startReplaceableGroup(-247827156)
                // measuredSize is null until an IntSize is stored in owner. After that, its pixel
                // height is converted with the composition's Density and applied to the card
                // modifier; for example, 300 px at density 2.0 gives 150 dp.
                val heightModifier = if (measuredSize == null) {
                    null
                } else {
                    val height = measuredSize.height
                    p2.startReplaceableGroup(-789754738)
                    val heightDp = with(p2.consume(androidx.compose.ui.platform.k1_2.e) as Density) { height.toDp() }
                    p2.endReplaceableGroup()
                    androidx.compose.foundation.layout.f_2.g(cardModifier, heightDp)
                }
                p2.endReplaceableGroup()
                if (heightModifier != null) {
                    cardModifier = heightModifier
                }
                p2.endReplaceableGroup()
                p2.startReplaceableGroup(-247826947)
                val onClick = state as Function1<*, *>
                // The CallbackAdapter wrapper is rebuilt only when onClick is a different instance
                // or nothing is remembered yet. Otherwise the same wrapper object is reused, so
                // the clickable modifier gets a stable lambda across recompositions.
                val clickChanged = p2.changedInstance(onClick)
                var rememberedClick = p2.rememberedValue()
                if (clickChanged || rememberedClick == Composer.Empty) {
                    rememberedClick = CallbackAdapter(6, onClick)
                    p2.updateRememberedValue(rememberedClick)
                }
                val click = rememberedClick as Function0<*>
                p2.endReplaceableGroup()
                val clickableModifier = androidx.compose.foundation.a_2.j(cardModifier, false, click, 7)
                val label = arguments as String?
                p2.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.rememberMeasurePolicy(Alignments.topStart, false, p2)
                p2.startReplaceableGroup(-1323940314)
                val boxKeyHash = p2.compoundKeyHash
                val boxLocals = p2.currentCompositionLocalMap
                val constructor = UiNodeFactory.constructor
                val boxContent = androidx.compose.ui.layout.a_2.i(clickableModifier)
                // The applier check is done once and reused for the nested column node, because
                // both nodes are emitted into the same composer.
                val applierValid = p2.applier is Applier<*>
                if (!applierValid) {
                    ComposeErrors.invalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(constructor)
                } else {
                    p2.useNode()
                }
                val setMeasurePolicy = UiNodeFactory.setMeasurePolicy
                NodeUpdater.set(p2, boxPolicy, setMeasurePolicy)
                val setCompositionLocals = UiNodeFactory.setCompositionLocals
                NodeUpdater.set(p2, boxLocals, setCompositionLocals)
                val setKeyHash = UiNodeFactory.setCompositeKeyHash
                if (p2.inserting || p2.rememberedValue() != boxKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxKeyHash, p2, boxKeyHash, setKeyHash)
                }
                LayoutOutlines.startContent(p2, boxContent, p2, 0, 2058660585)
                // The inner column gets Alignments.center through a box-scope call and centers its
                // children horizontally. It always holds the arrow icon, and holds the label only
                // when one is given.
                val columnModifier = androidx.compose.foundation.layout.b_2.a.b(Modifier, Alignments.center)
                val horizontalAlignment = Alignments.centerHorizontally
                p2.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalAlignment, p2)
                p2.startReplaceableGroup(-1323940314)
                val columnKeyHash = p2.compoundKeyHash
                val columnLocals = p2.currentCompositionLocalMap
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (!applierValid) {
                    ComposeErrors.invalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(constructor)
                } else {
                    p2.useNode()
                }
                NodeUpdater.set(p2, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(p2, columnLocals, setCompositionLocals)
                if (p2.inserting || p2.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, p2, columnKeyHash, setKeyHash)
                }
                LayoutOutlines.startContent(p2, columnContent, p2, 0, 2058660585)
                // The icon size is fixed at 50 dp, and the icon is tinted with the accent color
                // read from ThemeLocals.colors.
                val iconSize = Dp(50f)
                p2.startReplaceableGroup(1009051187)
                val colorsLocal = ThemeLocals.colors
                val colors = p2.consume(colorsLocal) as AppColors
                p2.endReplaceableGroup()
                UiKit.icon(
                    R.drawable.ic_core_ui_arrow_right,
                    null,
                    iconSize,
                    null,
                    0L,
                    colors.accent(),
                    null,
                    0.0f,
                    false,
                    false,
                    0L,
                    p2,
                    384,
                    0,
                    2010
                )
                p2.startReplaceableGroup(-127578396)
                // A null label leaves only the icon. A non-null label, even an empty one, adds an
                // element built from an 8.dp modifier, then the text at 14 sp with a 16 sp line
                // height and weight 600.
                if (label != null) {
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(Modifier, 8.dp), p2)
                    val fontSize = 14.sp
                    val lineHeight = 16.sp
                    val fontWeight = FontWeight(600)
                    p2.startReplaceableGroup(1009051187)
                    val labelColors = p2.consume(colorsLocal) as AppColors
                    p2.endReplaceableGroup()
                    Texts.text(
                        label,
                        null,
                        labelColors.accent(),
                        fontSize,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        199680,
                        6,
                        130002
                    )
                }
                // There is one close for each nested layout emitted above, in reverse order of
                // opening. The trailing endReplaceableGroup matches the group started before the
                // box.
                ComposeOutlines.endLayoutGroups(p2, false, false, true, false)
                ComposeOutlines.endLayoutGroups(p2, false, false, true, false)
                p2.endReplaceableGroup()
            }
            7 -> {
                var changed = p3
                // When the caller has not already reported whether p1 changed, it is checked here:
                // 4 marks changed and 2 unchanged. Example: p3 = 16 with p1 unchanged gives 18,
                // and 18 and 0x5b = 18, so a skipping composer returns early. With p1 changed it
                // becomes 20, and the body runs.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (p2.changed(p1)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // The pressed flag is remembered once per slot, starting at false. It is published
                // through the shared ObjectRef, so code holding the same ref can reach this item's
                // state; the ref is reassigned on every composition.
                val pressedHolder = state as Ref.ObjectRef<MutableState<Boolean>?>
                p2.startReplaceableGroup(-2118283947)
                var remembered = p2.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = mutableStateOf(false)
                    p2.updateRememberedValue(remembered)
                }
                val pressed = remembered as MutableState<Boolean>
                p2.endReplaceableGroup()
                pressedHolder.element = pressed
                val option = owner as OptionItem
                val title = option.title
                // A pressed option is shown as disabled even when the option itself is enabled;
                // for example, isEnabled true with pressed true gives false.
                val enabled = option.isEnabled && !pressed.value
                val badge = option.badge
                // A missing badge passes null for both its text and its style.
                val badgeText = badge?.text
                val badgeStyle = badge?.style
                p2.startReplaceableGroup(-2118283611)
                val onSelect = arguments as Function1<*, *>
                // Same remember pattern as case 6, but the wrapper is a CallbackAdapter with id 7
                // around onSelect.
                val selectChanged = p2.changedInstance(onSelect)
                var rememberedSelect = p2.rememberedValue()
                if (selectChanged || rememberedSelect == Composer.Empty) {
                    rememberedSelect = CallbackAdapter(7, onSelect)
                    p2.updateRememberedValue(rememberedSelect)
                }
                val select = rememberedSelect as Function0<*>
                p2.endReplaceableGroup()
                // Only changed and 0xe is forwarded as the callee's flag word; for example, 18
                // becomes 2.
                com.bumptech.glide.d_2.g(p1, title, enabled, badgeText, badgeStyle, select, p2, changed and 0xe, 0)
            }
            8 -> {
                var changed = p3
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (p2.changed(p1)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // state must be a SectionModelImpl, not just any SectionModel. The same model
                // object is bound into both callbacks below.
                val model = state as SectionModel
                val modelImpl = model as SectionModelImpl
                val onChange = owner as Function2<*, *, *>
                val callback = arguments as SectionCallback
                // The flag word is changed and 0xe combined with 0x40; for example, 4 becomes
                // 0x44.
                Sections.section(
                    p1,
                    modelImpl,
                    onChange,
                    BoundCallback(callback, 13, model),
                    androidx.compose.foundation.layout.c_2(callback, 25, model),
                    p2,
                    (changed and 0xe) or 0x40
                )
            }
            else -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val tracking = state as State<TrackingState>
                // Nothing is drawn until the courier has a location. The later !! depends on this
                // check seeing the same value.
                if (ScreenParts.trackingState(tracking).courier.location != null) {
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(Modifier, 20.dp), p2)
                    val location = tracking.value.courier.location!!
                    // Both the rider position and the order address are rebuilt as GeoLocation
                    // from their latitude and longitude.
                    val riderLocation = GeoLocation(location.latitude, location.longitude)
                    val order = owner as Order
                    val addressLocation = GeoLocation(order.latitude, order.longitude)
                    val label = tracking.value.courier.label
                    // The list passed on holds one imageUrl per order item, in item order.
                    val dishesUrl = com.bumptech.glide.d_2.R1(order.items.map { it.imageUrl })
                    // Fails early when the map section is missing.
                    arguments as TrackingMap
                    p2.startReplaceableGroup(-1774530086)
                    androidx.camera.extensions.internal.sessionprocessor.d_2.i(
                        label,
                        dishesUrl,
                        addressLocation,
                        riderLocation,
                        p2,
                        0
                    )
                    p2.endReplaceableGroup()
                }
            }
        }
    }

    fun renderBottomSheet(p1: ColumnScope, p2: Composer, p3: Int) {
        when (caseId) {
            0 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val screen = state as State<ScreenState>
                // Nothing is drawn unless an item is selected and has details. Because details
                // comes from selectedItem, the !! below holds whenever this branch runs.
                val selected = com.bumptech.glide.d_2.F(screen).itemSheet.selectedItem
                val details = selected?.details
                if (details != null) {
                    val appearance = owner as State<AppearanceSetting>
                    val eventHandler = arguments as ActionHandler
                    val item = screen.value.itemSheet.selectedItem!!
                    val setting = appearance.value
                    p2.startReplaceableGroup(1864008600)
                    // The dark and light palettes sit in separate groups with distinct keys, so
                    // switching appearance swaps one group for the other. Both pass ten tokens and
                    // two alphas of 1.0 but choose different tokens.
                    val sheetColors = if (UiKit.usesDarkColors(setting, p2)) {
                        p2.startReplaceableGroup(76098804)
                        val darkColors = SheetColorDefaults.colors(
                            ColorTokens.surface,
                            ColorTokens.secondary,
                            1.0f,
                            ColorTokens.surface,
                            ColorTokens.primary,
                            1.0f,
                            ColorTokens.outline,
                            ColorTokens.primary,
                            ColorTokens.outline,
                            ColorTokens.primary,
                            p2,
                            0
                        )
                        p2.endReplaceableGroup()
                        darkColors
                    } else {
                        p2.startReplaceableGroup(76099289)
                        val lightColors = SheetColorDefaults.colors(
                            ColorTokens.surface,
                            ColorTokens.primary,
                            1.0f,
                            ColorTokens.surface,
                            ColorTokens.outline,
                            1.0f,
                            ColorTokens.muted,
                            ColorTokens.secondary,
                            ColorTokens.muted,
                            ColorTokens.secondary,
                            p2,
                            0
                        )
                        p2.endReplaceableGroup()
                        lightColors
                    }
                    p2.endReplaceableGroup()
                    // The chosen palette and two handler bindings, ids 0 and 1, are passed along
                    // with the details and the selected item.
                    com.bumptech.glide.d_2.O(
                        details,
                        item,
                        sheetColors,
                        ActionLambda(eventHandler, 0),
                        ActionLambda(eventHandler, 1),
                        p2,
                        0
                    )
                }
            }
            5 -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val minSize = 100.dp
                val bubbleModifier = androidx.compose.foundation.layout.f_2.q(Modifier, minSize, minSize, 250.dp, 400.dp)
                p2.startReplaceableGroup(-1801786057)
                val onClick = owner as Function0<*>
                val clickChanged = p2.changedInstance(onClick)
                val remembered = p2.rememberedValue()
                // The click callback is rebuilt through rememberCallback only when onClick changed
                // or the slot is empty; otherwise the remembered wrapper is reused.
                val click = (if (clickChanged || remembered == Composer.Empty) {
                    ComposeOutlines.rememberCallback(1, onClick, p2)
                } else {
                    remembered
                }) as Function0<*>
                p2.endReplaceableGroup()
                val clickableModifier = com.google.android.gms.internal.measurement.m4_2.m1(bubbleModifier, false, click, 3)
                val message = arguments as ImageMessage
                val sendStatus = state as State<SendStatus>
                p2.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.rememberMeasurePolicy(Alignments.topStart, false, p2)
                p2.startReplaceableGroup(-1323940314)
                val keyHash = p2.compoundKeyHash
                val localMap = p2.currentCompositionLocalMap
                val constructor = UiNodeFactory.constructor
                val content = androidx.compose.ui.layout.a_2.i(clickableModifier)
                if (p2.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(constructor)
                } else {
                    p2.useNode()
                }
                NodeUpdater.set(p2, boxPolicy, UiNodeFactory.setMeasurePolicy)
                NodeUpdater.set(p2, localMap, UiNodeFactory.setCompositionLocals)
                val setKeyHash = UiNodeFactory.setCompositeKeyHash
                if (p2.inserting || p2.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
                }
                ComposeOutlines.startSkippableContent(0, content, SkippableUpdater<Any?>(p2), p2, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                p2.startReplaceableGroup(330035603)
                // The image is drawn only for a non-blank URL. A null, empty or whitespace-only
                // URL leaves just the status layers below.
                if (!message.imageUrl.isNullOrBlank()) {
                    Images.remote(
                        message.imageUrl,
                        null,
                        androidx.compose.foundation.layout.f_2.u(Modifier, null, 3),
                        null,
                        ImageScaling.crop,
                        0.0f,
                        null,
                        p2,
                        1573296,
                        952
                    )
                }
                p2.endReplaceableGroup()
                p2.startReplaceableGroup(330035979)
                val currentStatus = sendStatus.value
                val sending = SendStatus.SENDING
                // SENDING and ERROR both dim the bubble with the overlay color at 0.3 alpha, and
                // only SENDING also adds the progress indicator built with a 30.dp modifier. Any
                // other status draws neither.
                if (currentStatus == sending || sendStatus.value == SendStatus.ERROR) {
                    p2.startReplaceableGroup(1009051187)
                    val colors = p2.consume(ThemeLocals.colors) as AppColors
                    p2.endReplaceableGroup()
                    BoxLayout.box(
                        boxScope.a(androidx.compose.foundation.a_2.e(Modifier, ColorUtils.withAlpha(colors.overlay(), 0.3f))),
                        p2,
                        0
                    )
                }
                p2.endReplaceableGroup()
                p2.startReplaceableGroup(-1801785255)
                if (sendStatus.value == sending) {
                    val indicatorModifier = boxScope.b(androidx.compose.foundation.layout.f_2.o(Modifier, 30.dp), Alignments.center)
                    p2.startReplaceableGroup(1009051187)
                    val colors = p2.consume(ThemeLocals.colors) as AppColors
                    p2.endReplaceableGroup()
                    ProgressIndicators.circular(2, 0, 384, 24, colors.accent(), 0L, p2, indicatorModifier)
                }
                ComposeOutlines.endLayoutGroups(p2, false, false, true, false)
                p2.endReplaceableGroup()
            }
            else -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // state holds a nullable pair of sheet header and sheet body, and null means there
                // is no sheet content. Casting first and second to SheetHeader and SheetBody
                // throws if the pair holds other types.
                val sheetContent = (state as State<Pair<*, *>?>).value
                p2.startReplaceableGroup(-950800804)
                // shown records whether the sheet was drawn inside the group, and it stays null
                // when sheetContent is null.
                var shown: Unit? = null
                if (sheetContent != null) {
                    val scaffoldState = owner as ScaffoldSheetState
                    val controller = arguments as SheetController
                    // isExpanded is true only when the swipe state's current value equals
                    // Expanded; every other position gives false.
                    val isExpanded = scaffoldState.bottomSheetState.swipeState.currentValue() == SheetPosition.Expanded
                    com.bumptech.glide.d_2.x(
                        sheetContent.first as SheetHeader,
                        sheetContent.second as SheetBody,
                        ControllerCallback(19, controller),
                        ControllerAction(21, controller),
                        isExpanded,
                        p2,
                        8,
                        0
                    )
                    shown = Unit
                }
                p2.endReplaceableGroup()
                // Without content, a box with a 1.dp modifier is emitted instead, so the column
                // still gets one child.
                if (shown == null) {
                    BoxLayout.box(androidx.compose.foundation.layout.f_2.g(Modifier, 1.dp), p2, 6)
                }
            }
        }
    }
}
