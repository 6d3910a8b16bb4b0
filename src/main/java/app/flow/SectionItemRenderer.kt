/*
 * Serves as both a click callback and a composable renderer for a banner section, the role fixed
 * by mode. Mode 0 forwards an (item, index, groupId) click to onItemSelected with the section's
 * secondaryId. Mode 1 shows AppUtils.ConfirmDialog with a remembered mode-0 instance as its click
 * handler when the section is highlighted, or AppUtils.TimeLabel when not. Any other mode lays out
 * a column of rows, one per BannerRowPair, each cell wired to a remembered ItemClickAction.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.model.BannerItem
import app.catalog.BannerRowPair
import app.catalog.SuperGroupBanner
import app.util.AppUtils

/**
 * mode is fixed at construction and read on every invoke; it decides how the three untyped
 * arguments are cast.
 */
class SectionItemRenderer private constructor(
    private val mode: Int,
    private val onItemSelected: (BannerItem?, Int, String, String?) -> Unit,
    private val section: SuperGroupBanner,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the mode-0 click callback that mode 1 remembers and hands to the dialog.
     */
    constructor(
        onItemSelected: (BannerItem?, Int, String, String?) -> Unit,
        section: SuperGroupBanner,
    ) : this(0, onItemSelected, section)

    /**
     * Any mode except 0 makes invoke treat its arguments as scope, composer and flags.
     */
    constructor(
        section: SuperGroupBanner,
        onItemSelected: androidx.navigation.compose.r_2,
        mode: Int,
    ) : this(mode, onItemSelected, section)

    /**
     * Arguments are cast without checks, so a mismatch such as a non-Number second argument in
     * mode 0 throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            // Mode 0 forwards an item click together with the section's secondary id
            0 -> {
                val item = p1 as BannerItem
                val index = (p2 as Number).toInt()
                val groupId = p3 as String
                onItemSelected(item, index, groupId, section.secondaryId)
            }
            // Both remaining branches call renderItem, which branches on mode again.
            1 -> renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderItem(p1: LazyItemScope, p2: Composer, p3: Int) {
        // empty is compared by identity with remembered values; a match or a changed input causes
        // a new callback to be built and stored.
        val empty = id.e_2.d
        when (mode) {
            1 -> {
                var changed = p3
                if ((changed and 0xE) == 0) {
                    changed = changed or if (p2.changed(p1)) 4 else 2
                }
                if ((changed and 0x5B) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // With an empty positionGroupId the item emits no content.
                if (section.positionGroupId.length > 0) {
                    if (section.highlighted) {
                        p2.startReplaceableGroup(1390210117)
                        p2.startReplaceableGroup(1390210173)
                        // The non-short-circuit or makes both changed calls run on every pass,
                        // keeping the composer's slot reads in the same order; the callback is
                        // rebuilt when onItemSelected or section differs.
                        val invalid = p2.changedInstance(onItemSelected) or p2.changed(section)
                        var callback = p2.rememberedValue()
                        if (invalid || callback === empty) {
                            callback = SectionItemRenderer(onItemSelected, section)
                            p2.updateRememberedValue(callback)
                        }
                        val onItemClick = callback as (Any?, Any?, Any?) -> Unit
                        p2.endReplaceableGroup()
                        // Only the scope's bits, changed and 0xE, are forwarded.
                        AppUtils.ConfirmDialog(p1, section, onItemClick, p2, changed and 0xE)
                        p2.endReplaceableGroup()
                    } else {
                        p2.startReplaceableGroup(1390210444)
                        AppUtils.TimeLabel(p1, section, p2, changed and 0xE)
                        p2.endReplaceableGroup()
                    }
                }
            }
            else -> {
                // Same skip test as mode 1, written as one expression.
                val changed = if ((p3 and 0xE) == 0) p3 or (if (p2.changed(p1)) 4 else 2) else p3
                if ((changed and 0x5B) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                // A highlighted section with a backgroundColor gets that color converted by
                // androidx.compose.ui.graphics.a_2.b; a plain section or a null color uses
                // b2.t_2.g.
                val color: Long = if (section.highlighted) {
                    val backgroundColor = section.backgroundColor
                    if (backgroundColor != null) androidx.compose.ui.graphics.a_2.b(backgroundColor) else b2.t_2.g
                } else {
                    b2.t_2.g
                }
                val modifier = v1.i_2.b
                val itemModifier = LazyItemScope.b(p1, androidx.compose.foundation.a_2.e(modifier, color))

                // Column with one row per banner pair
                p2.startReplaceableGroup(-483455358)
                val columnPolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, p2)
                p2.startReplaceableGroup(-1323940314)
                val columnHash = p2.compoundKeyHash
                val columnLocals = p2.currentCompositionLocalMap
                val columnFactory = q2.f_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(itemModifier)
                // validApplier is computed once and reused for every row's check.
                val validApplier = p2.applier is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    b0.f_2.l0()
                }
                p2.startReusableNode()
                // While inserting, a node is created from the factory; on later passes the
                // existing node is reused in place.
                if (p2.inserting) {
                    p2.createNode(columnFactory)
                } else {
                    p2.useNode()
                }
                a7.b_2.m0(p2, columnPolicy, q2.f_2.e)
                a7.b_2.m0(p2, columnLocals, q2.f_2.d)
                val setColumnHash = q2.f_2.f
                // The hash is stored again only on insertion or when the remembered one differs.
                if (p2.inserting || p2.rememberedValue() != columnHash) {
                    unnamed.a_2.r(columnHash, p2, columnHash, setColumnHash)
                }
                p0.e_2.u(p2, columnContent, p2, 0, 2058660585)
                // spacing 20f is used both for the leading call before the rows and as an argument
                // for every row's modifier.
                val spacing = 20f
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, spacing), p2)
                val rows = section.rows
                // singleRow decides the gap after rows: with 3 rows each row, the last included,
                // gets an 8f call; with 1 row none is added.
                val singleRow = rows.size == 1
                p2.startReplaceableGroup(-878821892)
                rows.forEachIndexed { index, element ->
                    val pair = element as BannerRowPair
                    val rowModifier = androidx.compose.foundation.layout.a_2.y(modifier, spacing, 0.0f, 2)

                    // Row with the pair's first and optional second item
                    p2.startReplaceableGroup(693286680)
                    val rowPolicy = v0.i1_2.a(v0.k_2.a, rj.s_2.s, p2)
                    p2.startReplaceableGroup(-1323940314)
                    val rowHash = p2.compoundKeyHash
                    val rowLocals = p2.currentCompositionLocalMap
                    val rowFactory = q2.f_2.b
                    val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                    if (!validApplier) {
                        b0.f_2.l0()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(rowFactory)
                    } else {
                        p2.useNode()
                    }
                    a7.b_2.m0(p2, rowPolicy, q2.f_2.e)
                    a7.b_2.m0(p2, rowLocals, q2.f_2.d)
                    val setRowHash = q2.f_2.f
                    if (p2.inserting || p2.rememberedValue() != rowHash) {
                        unnamed.a_2.r(rowHash, p2, rowHash, setRowHash)
                    }
                    p0.e_2.u(p2, rowContent, p2, 0, 2058660585)
                    val rowScope = v0.k1_2.a
                    // Each pair covers two slots: row 0 reports 0 and 1, row 2 reports 4 and 5,
                    // the second via ItemClickAction's + 1.
                    val slotIndex = index * 2
                    val first = pair.first
                    val firstHighlighted = section.highlighted
                    p2.startReplaceableGroup(-1014637002)
                    // All four changed calls run because or does not short-circuit; the action is
                    // rebuilt if the callback, pair, slot or section changed, so a click reports
                    // the current values.
                    val firstInvalid = p2.changedInstance(onItemSelected) or p2.changed(pair) or
                        p2.changed(slotIndex) or p2.changed(section)
                    var firstClick = p2.rememberedValue()
                    if (firstInvalid || firstClick === empty) {
                        val action = ItemClickAction(onItemSelected, pair, slotIndex, section, 0)
                        p2.updateRememberedValue(action)
                        firstClick = action
                    }
                    val onFirstClick = firstClick as () -> Unit
                    p2.endReplaceableGroup()
                    AppUtils.BannerCell(rowScope, first, firstHighlighted, onFirstClick, p2, 6)
                    p2.startReplaceableGroup(-878821139)
                    // A pair without a second item renders only its first cell, with no 8f call
                    // between cells.
                    if (pair.second != null) {
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.r(modifier, 8f), p2)
                        val second = pair.second
                        val secondHighlighted = section.highlighted
                        // A separate group key gives the second cell's action its own remembered
                        // slot, apart from the first's.
                        p2.startReplaceableGroup(-2031046140)
                        val secondInvalid = p2.changedInstance(onItemSelected) or p2.changed(pair) or
                            p2.changed(slotIndex) or p2.changed(section)
                        var secondClick = p2.rememberedValue()
                        if (secondInvalid || secondClick === empty) {
                            val action = ItemClickAction(onItemSelected, pair, slotIndex, section, 1)
                            p2.updateRememberedValue(action)
                            secondClick = action
                        }
                        val onSecondClick = secondClick as () -> Unit
                        p2.endReplaceableGroup()
                        AppUtils.BannerCell(rowScope, second, secondHighlighted, onSecondClick, p2, 6)
                    }
                    unnamed.a_2.x(p2, false, false, true, false)
                    p2.endReplaceableGroup()
                    p2.startReplaceableGroup(-878820409)
                    if (!singleRow) {
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 8f), p2)
                    }
                    p2.endReplaceableGroup()
                }
                p2.endReplaceableGroup()
                p2.startReplaceableGroup(1390212726)
                // Highlighted sections end with an extra 22f call after the last row.
                if (section.highlighted) {
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 22f), p2)
                }
                unnamed.a_2.x(p2, false, false, true, false)
                p2.endReplaceableGroup()
            }
        }
    }
}
