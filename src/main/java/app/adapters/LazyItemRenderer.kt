/*
 * Combines a text-field selection callback and three lazy-list item renderers in one
 * three-argument lambda keyed by variant. Variant 0 maps offsets back through the OffsetMapping
 * and checks them against the text. It then updates the SelectionController and sends a new
 * TextFieldValue to the TextFieldController, returning whether it did. Other variants cast their
 * arguments to LazyItemScope, Composer and Int for the typed invoke. That draws a row of up to two
 * menu items (1), or one priced menu item whose click lambdas capture a Column (2) or a Row (any
 * other). Each renderer merges scope changes into its dirty mask and may skip.
 */
package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.flow.ItemActionLambda
import app.flow.ItemCallbackLambda
import app.flow.ItemClickLambda
import app.catalog.Column
import app.catalog.MenuItem2
import app.model.MenuLayout
import app.catalog.Row
import app.model.Vertical
import app.shared.LayoutDefaults
import app.text.SelectionController
import app.ui.NodeUpdater
import app.ui.formatPrice
import app.ui.priceButton
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda
import unnamed.ComposeOutlines

/**
 * Three-argument lambda: variant 0 applies a selection change of a text field,
 * the other variants render a menu item row inside a lazy list.
 */
class LazyItemRenderer : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the selection callback, set only by the first constructor. 1 and 2 select those
     * renderers, and any other value selects the Row renderer.
     */
    val variant: Int
    /**
     * OffsetMapping for variant 0, a List of MenuItem2 for variant 1, and a single MenuItem2 for
     * the others.
     */
    val subject: Any?
    val flag: Boolean
    /**
     * Stored as TextFieldValue or MenuLayout; the renderers cast it to Vertical, Column or Row by
     * variant.
     */
    val context: Any?
    val primary: Any?
    val secondary: Any?

    constructor(
        offsetMapping: OffsetMapping,
        enabled: Boolean,
        value: TextFieldValue,
        manager: SelectionController,
        state: TextFieldController
    ) : super(3) {
        // Fixes variant 0: primary holds the SelectionController and secondary the
        // TextFieldController.
        variant = 0
        subject = offsetMapping
        flag = enabled
        context = value
        primary = manager
        secondary = state
    }

    /**
     * secondary must be a Function1 for variant 1 and any variant above 2, but a Function2 for
     * variant 2, matching the casts in the typed invoke.
     */
    constructor(
        subject: Any?,
        layout: MenuLayout,
        flag: Boolean,
        primary: Function2<*, *, *>,
        secondary: Function<*>,
        variant: Int
    ) : super(3) {
        this.variant = variant
        this.subject = subject
        this.context = layout
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Renders the item in the composer.
     */
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Starts from the caller's changed mask; bits 0xe describe the scope argument.
        var dirty = changed
        val secondary = this.secondary
        val primary = this.primary
        val context = this.context
        val subject = this.subject
        when (variant) {
            1 -> {
                // If the scope bits are unset, the composer compares the scope: 4 means changed, 2
                // means unchanged.
                val flags = if ((dirty and 0xe) == 0) {
                    dirty or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                } else {
                    dirty
                }
                // Skips only when the masked bits equal 18 and the composer is skipping. For
                // example, changed 16 with an unchanged scope gives 18, while changed 0 gives 2
                // and draws.
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val base = Modifier
                val rowModifier = LazyItemScope.b(scope, base)
                val list = subject as List<*>
                val vertical = context as Vertical
                val enabled = flag
                val onAction = primary as Function2<*, *, *>
                val onItem = secondary as Function1<*, *>
                val impl = composer as ComposerImpl
                // Row layout with two tiles side by side
                impl.startReplaceableGroup(693286680)
                // The row places children from the start, using LayoutDefaults.itemAlignment.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, LayoutDefaults.itemAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                // A new node is created on first insertion; on recomposition the existing node is
                // reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy and the resolved composition locals are set on the row node.
                NodeUpdater.set(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdater.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when inserting or when it differs from the remembered
                // one, not on every pass.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.materializeContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                val rowScope = RowScopeInstance
                // firstOrNull lets an empty list draw no first tile; each tile gets weight 1 and
                // fills its share.
                val first = list.firstOrNull() as MenuItem2?
                impl.startReplaceableGroup(1833681020)
                if (first != null) {
                    c_2.y(with(rowScope) { base.weight(1.0f, true) }, first, vertical, enabled, onAction, onItem, impl, 0)
                }
                impl.endReplaceableGroup()
                // Only indexes 0 and 1 are read, so a longer list still shows two tiles.
                val second = list.getOrNull(1) as MenuItem2?
                impl.startReplaceableGroup(1833681488)
                if (second != null) {
                    c_2.y(with(rowScope) { base.weight(1.0f, true) }, second, vertical, enabled, onAction, onItem, impl, 0)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-1372514448)
                // A single item keeps half of the row empty
                if (list.size == 1) {
                    // An empty list draws neither tile nor this filler, because its size is 0 and
                    // not 1.
                    androidx.compose.foundation.layout.a_2.d(with(rowScope) { base.weight(1.0f, true) }, impl)
                }
                // Closes the groups opened for the row in the reverse of their start order.
                ComposeOutlines.endRowGroups(impl, false, false, true, false)
                impl.endReplaceableGroup()
                return
            }
            2 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = subject as MenuItem2
                val name = item.name
                val button = item.button
                // formatPrice takes the composer, so the price text is produced during
                // composition.
                val price = formatPrice(button.price, composer)
                val fullPrice = button.fullPrice
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-2006409952)
                // Called only when fullPrice exists, inside its own replaceable group so the
                // conditional call stays grouped.
                val fullPriceText = if (fullPrice == null) null else formatPrice(fullPrice, impl)
                impl.endReplaceableGroup()
                val column = context as Column
                // Only the scope bits of dirty (and 0xe) are passed on. The two ItemClickLambda
                // instances wrap primary and secondary with variants 0 and 1.
                priceButton(
                    scope,
                    name,
                    price,
                    fullPriceText,
                    column.colors,
                    item.imageUrl,
                    item.tags,
                    item.badges,
                    item.bonusesAccumulate,
                    item.bonusesBadgeImage,
                    item.button,
                    ItemClickLambda(primary as Function2<*, *, *>, item, column, 0),
                    ItemClickLambda(secondary as Function2<*, *, *>, item, column, 1),
                    flag,
                    impl,
                    dirty and 0xe,
                    0
                )
                return
            }
            else -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = subject as MenuItem2
                val name = item.name
                val button = item.button
                val price = formatPrice(button.price, composer)
                val fullPrice = button.fullPrice
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-2118282863)
                val fullPriceText = if (fullPrice == null) null else formatPrice(fullPrice, impl)
                impl.endReplaceableGroup()
                val row = context as Row
                // Unlike variant 2, the second callback is a Function1 wrapped in
                // ItemCallbackLambda with variant 3, and the first uses ItemActionLambda with the
                // Row.
                priceButton(
                    scope,
                    name,
                    price,
                    fullPriceText,
                    row.colors,
                    item.imageUrl,
                    item.tags,
                    item.badges,
                    item.bonusesAccumulate,
                    item.bonusesBadgeImage,
                    item.button,
                    ItemActionLambda(primary as Function2<*, *, *>, item, row, 0),
                    ItemCallbackLambda(secondary as Function1<*, *>, item, 3),
                    flag,
                    impl,
                    dirty and 0xe,
                    0
                )
                return
            }
        }
    }

    /**
     * Untyped entry point: variant 0 returns a Boolean, and every other variant returns Unit after
     * rendering.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isOriginal = p3 as Boolean
                val offsetMapping = subject
                // Offsets in transformed text are mapped back to original text positions; when p3
                // is true they are used as given.
                if (!isOriginal) {
                    start = (offsetMapping as OffsetMapping).transformedToOriginal(start)
                }
                if (!isOriginal) {
                    end = (offsetMapping as OffsetMapping).transformedToOriginal(end)
                }
                val enabled = flag
                // Stays false when the field is disabled or the offsets equal the current
                // selection.
                var changed = false
                if (enabled) {
                    val value = context as TextFieldValue
                    val selection = value.selection
                    if (start != selection.start || end != selection.end) {
                        // Order does not matter: start 5 and end 2 give min 2 and, below, max 5.
                        val min = if (start > end) end else start
                        val noHandle = HandleMode.None
                        val manager = primary
                        // A negative offset only hides the toolbar and handle, and no new value is
                        // sent.
                        if (min >= 0) {
                            val max = if (start < end) end else start
                            val text = value.annotatedString
                            // The range must fit the text: with length 4, a range of 2 to 5 is
                            // rejected and only the toolbar and handle are reset.
                            if (max <= text.length) {
                                // A non-empty range from transformed offsets enters selection
                                // mode; a collapsed or original range hides the toolbar and
                                // handle.
                                if (!isOriginal && start != end) {
                                    (manager as SelectionController).enterSelectionMode(true)
                                } else {
                                    val controller = manager as SelectionController
                                    controller.setShowFloatingToolbar(false)
                                    controller.setHandleState(noHandle)
                                }
                                (secondary as TextFieldController).onValueChange
                                    .invoke(TextFieldValue(text, d_2.A(start, end), null))
                                changed = true
                            } else {
                                val controller = manager as SelectionController
                                controller.setShowFloatingToolbar(false)
                                controller.setHandleState(noHandle)
                            }
                        } else {
                            val controller = manager as SelectionController
                            controller.setShowFloatingToolbar(false)
                            controller.setHandleState(noHandle)
                        }
                    }
                }
                // True only when a new TextFieldValue was sent.
                return changed
            }
            1 -> {
                // Unboxes the arguments and calls the typed invoke; the same forwarding follows
                // for the other renderer variants.
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
