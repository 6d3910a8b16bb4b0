/*
 * Renders one lazy-list item in one of two forms chosen by expanded. Collapsed, it forwards the
 * scope, state, showHeader and both handlers to c_2.v. Expanded, it emits a column layout node
 * only when state.masterCard is non-null and passes that card to c_2.u. Each form sits in its own
 * replaceable group with a distinct key, so toggling expanded replaces the old content instead of
 * reusing its slots.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.catalog.Collaboration
import app.catalog.StringClickHandler
import com.bumptech.glide.c_2

class LazyItemLambda(
    private val expanded: Boolean,
    private val state: Collaboration,
    private val showHeader: Boolean,
    private val onAction: (String, String) -> Unit,
    private val onSelect: StringClickHandler,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        var changed = p3
        if ((changed and 0xE) == 0) {
            changed = changed or if (p2.changed(p1)) 4 else 2
        }
        if ((changed and 0x5B) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else if (!expanded) {
            p2.startReplaceableGroup(-2098644924)
            // Only the scope's flag bits, masked with 0xE, are forwarded.
            c_2.v(p1, state, showHeader, onAction, onSelect, p2, changed and 0xE)
            p2.endReplaceableGroup()
        } else {
            p2.startReplaceableGroup(-2098645504)
            val masterCard = state.masterCard
            // A null masterCard leaves the expanded group empty.
            if (masterCard != null) {
                val layoutMode = masterCard
                // Column holding the master card
                p2.startReplaceableGroup(-483455358)
                val modifier = v1.i_2.b
                val measurePolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, p2)
                p2.startReplaceableGroup(-1323940314)
                val keyHash = p2.compoundKeyHash
                val localMap = p2.currentCompositionLocalMap
                val factory = q2.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(modifier)
                if (p2.applier !is androidx.compose.runtime.Applier<*>) {
                    b0.f_2.l0()
                }
                p2.startReusableNode()
                // New nodes are created from factory while inserting; on recomposition the
                // existing node is reused in place.
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                a7.b_2.m0(p2, measurePolicy, q2.f_2.e)
                a7.b_2.m0(p2, localMap, q2.f_2.d)
                val setKeyHash = q2.f_2.f
                // The compound key hash is written again only on insertion or when it differs from
                // the remembered one.
                if (p2.inserting || p2.rememberedValue() != keyHash) {
                    unnamed.a_2.r(keyHash, p2, keyHash, setKeyHash)
                }
                unnamed.a_2.s(0, materializer, j1.i2_2(p2), p2, 2058660585)
                c_2.u(
                    state,
                    layoutMode,
                    showHeader,
                    onAction,
                    onSelect,
                    true,
                    p2,
                    196608,
                    0
                )
                p2.startReplaceableGroup(-2098645047)
                // An empty items list adds one more call sized 24f after the card content.
                if (layoutMode.items.isEmpty()) {
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 24f), p2)
                }
                unnamed.a_2.x(p2, false, false, true, false)
                p2.endReplaceableGroup()
            }
            p2.endReplaceableGroup()
        }
    }
}
