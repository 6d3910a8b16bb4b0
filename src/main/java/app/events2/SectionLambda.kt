/*
 * Three-argument composable block with two modes chosen by the constructor. Built from a content
 * lambda and an index (kind 0), it lays out a column in a lazy-list item and calls that lambda
 * with the index. Built from an index and a label (kind 1), it draws a payment-method section.
 * That section is a title string resource, then a row with an icon from index, the label and a
 * chevron drawable. Each mode skips its work when the change flags match its mask and composer.F()
 * holds.
 */
package app.events2

import app.ui.compose.AppTheme
import ui.theme.ThemeColors
import com.fastrunkitchen.R

class SectionLambda : kotlin.jvm.internal.Lambda<Any?>, qh.l_2 {
    /**
     * 1 for the label constructor, 0 for the content constructor; g takes the first branch on 0
     * and the label branch on anything else.
     */
    val kind: Int
    /**
     * In kind 1 this goes to com.bumptech.glide.d_2.l1 in the same way
     * R.drawable.ic_core_ui_schevron_down does below, so it is used as a drawable resource id. In
     * kind 0 it is forwarded to the content lambda.
     */
    val index: Int
    /**
     * Holds a qh.m_2 when kind is 0 and a String when kind is 1. The casts in g rely on this
     * pairing, so a mismatch would throw ClassCastException.
     */
    val content: Any

    constructor(index: Int, label: String) : super(3) {
        kind = 1
        this.index = index
        content = label
    }

    constructor(content: qh.m_2, index: Int) : super(3) {
        kind = 0
        this.content = content
        this.index = index
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val startAlignment = rj.s_2.v
        return when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as j1.p_2
                val changed = (p3 as Number).toInt()
                // If bits 0xe of changed are unset, the scope's change is folded in: 4 when
                // composer.g(scope) reports a change, else 2. Example: changed = 0x10 with an
                // unchanged scope gives dirty = 0x12.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
                // dirty = 0x12 gives 0x12 and 0x5b = 18, so the body is skipped if composer.F()
                // also holds. dirty = 0x14 gives 0x10, so the column is always drawn.
                if ((dirty and 0x5b) == 18 && composer.F()) {
                    composer.T()
                } else {
                    val modifier = androidx.compose.foundation.lazy.a_2.a(scope)
                    val itemContent = content as qh.m_2
                    composer.Z(-483455358)
                    val measurePolicy = v0.v_2.a(v0.k_2.c, startAlignment, composer)
                    composer.Z(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val constructor = q2.f_2.b
                    val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
                    if (composer.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.n(constructor)
                    } else {
                        composer.o0()
                    }
                    a7.b_2.m0(composer, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(composer, localMap, q2.f_2.d)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composer.O || composer.O() != compositeKeyHash) {
                        unnamed.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    p0.e_2.u(composer, skippableContent, composer, 0, 2058660585)
                    // The item lambda gets the same index this block was built with, plus the
                    // fixed flag 6.
                    itemContent.invoke(v0.x_2.a, index, composer, 6)
                    composer.s(false)
                    p0.e_2.v(composer, true, false, false)
                }
                Unit
            }
            else -> {
                val composer = p2 as j1.p_2
                val changed = (p3 as Number).toInt()
                // Same skip rule with mask 0x51: changed = 0x10 may skip, while changed = 0x11
                // gives 0x11 and always draws.
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.T()
                } else {
                    val label = content as String
                    // Column: title, then a row with the method icon, its label and a chevron.
                    composer.Z(-483455358)
                    val companion = v1.i_2.b
                    val columnPolicy = v0.v_2.a(v0.k_2.c, startAlignment, composer)
                    composer.Z(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val constructor = q2.f_2.b
                    val columnContent = androidx.compose.ui.layout.a_2.i(companion)
                    // Computed once and reused for the nested row at the same check below.
                    val hasApplier = composer.a_4 is androidx.compose.runtime.Applier
                    if (!hasApplier) {
                        b0.f_2.l0()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.n(constructor)
                    } else {
                        composer.o0()
                    }
                    // The setters are kept in locals so the row below applies its policy, locals
                    // and key hash through the same ones as the column.
                    val setMeasurePolicy = q2.f_2.e
                    a7.b_2.m0(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = q2.f_2.d
                    a7.b_2.m0(composer, columnLocals, setLocals)
                    val setCompositeKeyHash = q2.f_2.f
                    if (composer.O || composer.O() != columnHash) {
                        unnamed.a_2.r(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    p0.e_2.u(composer, columnContent, composer, 0, 2058660585)
                    // Title comes from R.string.payment_method in the theme's primary color, size
                    // 14 with line height 18.
                    val title = cb.a_2.h0(R.string.payment_method, composer)
                    composer.Z(1009051187)
                    val colorsKey = AppTheme.LocalColors
                    val titleColors = composer.l(colorsKey) as ThemeColors
                    composer.s(false)
                    g1.d6.b(
                        title, null, titleColors.primary, x.d_2.y(14), null, null, null, 0L, null, null,
                        x.d_2.y(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034
                    )
                    val verticalAlignment = rj.s_2.t
                    composer.Z(693286680)
                    val rowPolicy = v0.i1_2.a(v0.k_2.a, verticalAlignment, composer)
                    composer.Z(-1323940314)
                    val rowHash = composer.P
                    val rowLocals = composer.o()
                    val rowContent = androidx.compose.ui.layout.a_2.i(companion)
                    if (!hasApplier) {
                        b0.f_2.l0()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.n(constructor)
                    } else {
                        composer.o0()
                    }
                    a7.b_2.m0(composer, rowPolicy, setMeasurePolicy)
                    a7.b_2.m0(composer, rowLocals, setLocals)
                    if (composer.O || composer.O() != rowHash) {
                        unnamed.a_2.r(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    p0.e_2.u(composer, rowContent, composer, 0, 2058660585)
                    val iconModifier = androidx.compose.foundation.layout.a_2.A(companion, 0.0f, 6f, 0.0f, 0.0f, 13)
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.d_2.l1(index, composer), null, iconModifier, null, null,
                        0.0f, null, composer, 440, 120
                    )
                    val labelModifier = androidx.compose.foundation.layout.a_2.A(companion, 10f, 0.0f, 0.0f, 0.0f, 14)
                    composer.Z(1009051187)
                    val labelColors = composer.l(colorsKey) as ThemeColors
                    composer.s(false)
                    val labelColor = labelColors.secondary
                    val labelFontSize = x.d_2.y(14)
                    val labelLineHeight = x.d_2.y(16)
                    g1.d6.b(
                        label, labelModifier, labelColor, labelFontSize, null, b3.n_2.d, null, 0L, null, null,
                        labelLineHeight, 0, false, 0, 0, null, null, composer, 199728, 6, 130000
                    )
                    val chevronModifier = androidx.compose.foundation.layout.a_2.A(companion, 16f, 0.0f, 0.0f, 0.0f, 14)
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.d_2.l1(R.drawable.ic_core_ui_schevron_down, composer), null,
                        chevronModifier, null, null, 0.0f, null, composer, 440, 120
                    )
                    // Two closing calls, matching the two nested layouts opened in this branch:
                    // the row, then the column.
                    unnamed.a_2.x(composer, false, true, false, false)
                    unnamed.a_2.x(composer, false, true, false, false)
                }
                Unit
            }
        }
    }
}
