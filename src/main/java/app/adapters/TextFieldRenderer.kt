/*
 * Composes text that is split by annotated spans. For each span it opens a replaceable group and
 * creates or reuses a layout node with a fixed child measure policy, composition locals and
 * compound key hash. It then calls the span's composable content with the span's substring. Groups
 * and the node are closed in reverse order, and the restart scope receives a RecomposeLambda that
 * captures the same arguments so the function can run again.
 */
package app.adapters

import androidx.compose.ui.layout.a_2
import collections.EmptyItems
import composables.Updaters
import errors.ComposeErrors
import kotlin.jvm.functions.Function3 as ThreeArgFunction
import kotlin.Pair
import layouts.ChildrenMeasurePolicy
import layouts.RecomposeLambda
import modifiers.ModifierCompanion
import nodes.UiNodeCompanion
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import support.GroupHelpers
import androidx.compose.ui.text.AnnotatedString as RichText
import androidx.compose.ui.text.AnnotatedString.Range as Span
import unnamed.CompositionUtil

object TextFieldRenderer {
    // Pair holding the shared empty instance twice
    @JvmField
    val defaultPair: Pair<EmptyItems, EmptyItems> = EmptyItems.instance to EmptyItems.instance

    // Emits one layout node per span, whose content gets the span's part of the text
    @JvmStatic
    fun renderItems(
        text: RichText,
        items: List<*>,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1794596951)
        val size = items.size
        val zero = 0
        for (index in 0 until size) {
            // Each item must be an AnnotatedString.Range whose item is a composable taking a
            // substring, a Composer and change bits. For example, a span from 2 to 5 over "hello
            // world" receives "llo".
            val span = items[index] as Span<*>
            @Suppress("UNCHECKED_CAST")
            val content = span.item as ThreeArgFunction<String, Composer, Int, Unit>
            val measurePolicy = ChildrenMeasurePolicy.instance
            impl.startReplaceableGroup(-1323940314)
            val modifier = ModifierCompanion.instance
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap()
            val factory = UiNodeCompanion.nodeFactory
            val materialized = a_2.i(modifier)
            // A node cannot be emitted without the expected applier, so composition stops with an
            // exception here.
            if (impl.applier !is Applier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updaters.update(impl, measurePolicy, UiNodeCompanion.setMeasurePolicy)
            Updaters.update(impl, locals, UiNodeCompanion.setLocals)
            val setKeyHash = UiNodeCompanion.setKeyHash
            // The key hash is written only on insert or when the remembered value differs from the
            // current hash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositionUtil.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.materializeAndStart(impl, materialized, impl, zero, 2058660585)
            content.invoke(text.subSequence(span.start, span.end).text, impl, zero)
            // Closes, in turn, the group opened by materializeAndStart, the node, and the
            // replaceable group.
            impl.end(false)
            impl.end(true)
            impl.end(false)
        }
        // endRestartGroup can return null, and then no restart block is attached.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeLambda(text, items, changed, 2)
        }
    }
}
