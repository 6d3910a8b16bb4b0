/*
 * Emits the cart screen's content as a function driven by the composer, and the index fixed at
 * construction picks the layout. Index 0 shows the status header, plus one more element when the
 * content has no dishes. Any other index shows a background, then a nested column with the dishes
 * section and the info card. Both branches read the screen state again on every call and route
 * clicks back to the view model through ActionLambda and OpenLinkLambda.
 */
package app.order

import cartstate.CartScreenState
import cartui.BoxBackground
import cartui.DishesSection
import cartui.InfoCard
import cartui.StatusHeader
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3_2
import androidx.compose.runtime.Composer as l_2
import cachesync.p_2
import promosheet.ActionLambda

class ScreenContentLambda(
    state: d1_2<CartScreenState>,
    private val viewModel: CartViewModel,
    private val index: Int
) : (l_2, Int) -> Unit {

    /**
     * The mutable state is kept only as read-only State, so this content reads state.value and
     * never writes it.
     */
    private val state: j3_2<CartScreenState> = state

    /**
     * The skip test masks changed with 0xb, which keeps bits 0, 1 and 3. For example, changed = 2
     * or 6 gives 2 and reaches the skip check, while changed = 3 gives 3 and renders.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // alignment and emptyModifier are read once before the branch, because both layouts build
        // their modifiers and measure policies from them.
        val alignment = rj.s_2.v
        val emptyModifier = v1.i_2.b
        when (index) {
            0 -> {
                // Nothing changed: skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // The header's modifier starts from emptyModifier, passes 16f through a_2.y and
                // then 8f through a_2.A. The other branch's column modifier starts with the same
                // a_2.y call.
                val modifier = androidx.compose.foundation.layout.a_2.A(
                    androidx.compose.foundation.layout.a_2.y(emptyModifier, 16f, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, 8f, 7
                )
                val composerImpl = composer as p_2
                composerImpl.Z(-483455358)
                val measurePolicy = v0.v_2.a(v0.k_2.c, alignment, composerImpl)
                composerImpl.Z(-1323940314)
                val keyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = q2.f_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                val setKeyHash = q2.f_2.f
                if (composerImpl.O || composerImpl.O() != keyHash) {
                    unnamed.a_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                p0.e_2.u(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                // The header reads status and count from the current state, and its click goes to
                // an ActionLambda built from the view model, 18 and the state holder.
                StatusHeader(
                    state.value.header.status,
                    state.value.header.count,
                    ActionLambda(viewModel, 18, state),
                    composerImpl,
                    0
                )
                composerImpl.Z(-1841396565)
                // When hasDishes is false, an element built from emptyModifier and 26f is emitted
                // after the header; when dishes are present, nothing follows the header.
                if (!state.value.content.hasDishes) {
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.g(
                            androidx.compose.foundation.layout.a_2.s(emptyModifier),
                            26f
                        ),
                        composerImpl
                    )
                }
                unnamed.a_2.x(composerImpl, false, false, true, false)
                composerImpl.s(false)
                return
            }

            else -> {
                // Nothing changed: skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // This branch runs the node setup sequence twice: first for an outer node with
                // emptyModifier, then for a column nested inside it. For that reason the final
                // unnamed.a_2.x call appears twice here and only once in branch 0.
                val composerImpl = composer as p_2
                composerImpl.Z(733328855)
                val boxMeasurePolicy = v0.p_2.c(rj.s_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.o()
                val nodeFactory = q2.f_2.b
                val boxUpdate = androidx.compose.ui.layout.a_2.i(emptyModifier)
                // The applier check is computed once and reused for the nested node, because both
                // nodes are emitted through the same composer.
                val validApplier = composerImpl.a_4 is androidx.compose.runtime.Applier
                if (!validApplier) {
                    b0.f_2.l0()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                // The three update functions are kept in locals so the nested column can reuse
                // them with its own measure policy, local map and key hash.
                val setMeasurePolicy = q2.f_2.e
                a7.b_2.m0(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                val setLocalMap = q2.f_2.d
                a7.b_2.m0(composerImpl, boxLocalMap, setLocalMap)
                val setKeyHash = q2.f_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    unnamed.a_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                p0.e_2.u(composerImpl, boxUpdate, composerImpl, 0, 2058660585)
                // BoxBackground is emitted before the column, as the first child of the outer
                // node.
                BoxBackground(androidx.compose.foundation.layout.b_2.a, composerImpl, 6)
                val columnModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.a_2.y(emptyModifier, 16f, 0.0f, 2)
                )
                composerImpl.Z(-483455358)
                val columnMeasurePolicy = v0.v_2.a(v0.k_2.c, alignment, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.o()
                val columnUpdate = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (!validApplier) {
                    b0.f_2.l0()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                a7.b_2.m0(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                a7.b_2.m0(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    unnamed.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                p0.e_2.u(composerImpl, columnUpdate, composerImpl, 0, 2058660585)
                val columnScope = v0.x_2.a
                val dishes = state.value.content.dishes
                composerImpl.Z(962865106)
                // The dishes section appears only when dishes is non-null, and its click sends
                // OpenDishes through OpenLinkLambda index 0.
                if (dishes != null) {
                    DishesSection(columnScope, dishes, OpenLinkLambda(viewModel, 0), composerImpl, 6)
                }
                composerImpl.s(false)
                val infoCard = state.value.content.infoCard
                composerImpl.Z(315043254)
                // The info card appears only when infoCard is non-null. It is enabled only when
                // details are non-empty, and it is visible only when dishes exist. For example,
                // empty details with dishes present gives enabled false and visible true. Title,
                // subtitle and label are passed in InfoCard's parameter order, not in the order
                // they are read.
                if (infoCard != null) {
                    val subtitle = infoCard.subtitle
                    val label = infoCard.label
                    val title = infoCard.title
                    val details = infoCard.details
                    InfoCard(
                        columnScope,
                        title,
                        subtitle,
                        label,
                        !details.isNullOrEmpty(),
                        state.value.content.dishes != null,
                        OpenLinkLambda(viewModel, 1),
                        composerImpl,
                        6
                    )
                }
                unnamed.a_2.x(composerImpl, false, false, true, false)
                unnamed.a_2.x(composerImpl, false, false, true, false)
                composerImpl.s(false)
                return
            }
        }
    }
}
