/*
 * Draws one counter item inside a constraint layout: an image, a row with a minus button, an
 * optional count and a plus button, a column with the title, optional weight, price and calories,
 * and an optional label. The instance is the layout's (Composer, Int) content function, so all its
 * inputs arrive through the constructor, including the outer composer and the flag bitmasks of the
 * enclosing call. After the skip check it writes layoutTrigger, calls layoutScope.d(), then takes
 * four references from layoutScope.c(). Click handlers come from ConditionalClick and the info and
 * label positions come from ConstraintBuilder; each is created anew only when a key check reports
 * a change, and is otherwise taken back from impl.O().
 */
package app.layout

import androidx.compose.foundation.layout.VerticalAlignElement
import b2.t_2
import b3.n_2
import com.fastrunkitchen.R
import app.basket2.o_2
import app.animation.d6
import androidx.compose.runtime.MutableState as d1_2
import cachesync.i2_2
import cachesync.p_2
import rj.s_2
import app.ui.compose2.i1_2
import app.ui.compose2.v_2

class CounterRow(
    val layoutTrigger: d1_2,
    val layoutScope: o3.m_2,
    val onHelpersChanged: () -> Unit,
    val image: Any?,
    val imageOption: b2.l_2?,
    val flags: Int,
    val label: String?,
    val isMinusEnabled: Boolean,
    val flags1: Int,
    val outerComposer: androidx.compose.runtime.Composer,
    val flags2: Int,
    val onMinus: () -> Unit,
    val count: Int?,
    val isPlusEnabled: Boolean,
    val onPlus: () -> Unit,
    val price: Int?,
    val calories: Int?,
    val weight: String?,
    val title: String,
    val flags3: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Needed for the casts of impl.O() results to function types; at each such point, the code
     * just above passes either a ConditionalClick or a ConstraintBuilder to impl.l0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Nothing to redraw: skip the group.
        if ((changed and 0xb) == 2 && (composer as p_2).F()) {
            (composer as p_2).T()
            return
        }
        // Written only after the skip check, so a skipped pass leaves layoutTrigger as it was.
        layoutTrigger.setValue(Unit)
        val scope = layoutScope
        // layoutScope.d() runs before layoutScope.c() is read, and all four references come from
        // that one refs object.
        scope.d()
        val refs = scope.c()
        val imageRef = refs.p()
        val infoRef = refs.q()
        val counterRef = (refs.b as o3.m_2).b()
        val labelRef = (refs.b as o3.m_2).b()
        val image = this.image
        val modifierCompanion = v1.i_2.b
        // The same empty-plate drawable is passed twice, and only the bits 0x380 of flags go on as
        // the last argument.
        bf.d_2.b(
            image, o3.m_2.a(androidx.compose.foundation.layout.f_2.o(modifierCompanion, 40f), imageRef, o_2.s),
            com.bumptech.glide.d_2.l1(R.drawable.img_core_ui_empty_plate, composer),
            com.bumptech.glide.d_2.l1(R.drawable.img_core_ui_empty_plate, composer), imageOption, composer,
            flags and 0x380
        )

        // Row with the minus button, the count and the plus button.
        val counterModifier = o3.m_2.a(modifierCompanion, counterRef, o_2.t)
        val impl = composer as p_2
        impl.Z(693286680)
        val horizontalArrangement = v0.k_2.a
        val rowPolicy = i1_2.a(horizontalArrangement, s_2.s, impl)
        impl.Z(-1323940314)
        val rowKey = impl.P
        val rowLocals = impl.o()
        val nodeFactory = q2.f_2.b
        val rowContent = androidx.compose.ui.layout.a_2.i(counterModifier)
        // Read once here and reused by the column and details checks further down; a missing
        // Applier makes each check call b0.f_2.l0() and then throw NullPointerException.
        val hasApplier = impl.a_4 is androidx.compose.runtime.Applier
        if (!hasApplier) {
            b0.f_2.l0()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.n(nodeFactory)
        } else {
            impl.o0()
        }
        val setMeasurePolicy = q2.f_2.e
        a7.b_2.m0(impl, rowPolicy, setMeasurePolicy)
        val setLocals = q2.f_2.d
        a7.b_2.m0(impl, rowLocals, setLocals)
        val setCompositeKey = q2.f_2.f
        if (impl.O || impl.O() != rowKey) {
            unnamed.a_2.r(rowKey, impl, rowKey, setCompositeKey)
        }
        unnamed.a_2.s(0, rowContent, i2_2(impl), impl, 2058660585)
        val minusEnabled = isMinusEnabled
        // The value is 1.0 when minus is enabled and 0.0 otherwise; the click is still passed in
        // either case, and ConditionalClick ignores it when minusEnabled was false.
        val minusAlpha = androidx.compose.ui.draw.a_2.a(modifierCompanion, if (minusEnabled) 1.0f else 0.0f)
        // spacing (10) is also used for the icon size of both buttons, the count's side padding,
        // the title's top padding when there are no details, and the label's top padding, so
        // changing it moves all of these.
        val spacing = 10f
        val buttonSize = 30f
        val minusBackground = t_2.c(a.a_2.s(impl).d(), 0.3f)
        val minusTint = a.a_2.s(impl).f()
        val zero = 0f
        val minusSize = j3.e_2(buttonSize)
        val minusIconSize = j3.e_2(spacing)
        impl.Z(-939916958)
        val minusFlags = flags1
        val outer = outerComposer
        // Reads the bits at 0x70 of flags1 for minusEnabled. With those bits at 0x20 the result is
        // 1 without any call. With 0x30 or 0x10 it is 0 without any call, since the xor gives 0 or
        // 32, which is not above 32. With 0x00 the xor gives 48, so outer.h(minusEnabled) decides.
        val minusEnabledChanged =
            if (((minusFlags and 0x70) xor 0x30) > 32 && (outer as p_2).h(minusEnabled) || (minusFlags and 0x30) == 32) 1 else 0
        val plusFlags = flags2
        val onMinusValue = onMinus
        // The bits for onMinus sit at 0x1c00 of flags2, not flags1, and are tested the same way
        // against 0xc00 and 2048 with outer.i. The two results are ORed, so a change in either one
        // leads to a new ConditionalClick.
        val minusKeysChanged = minusEnabledChanged or
            (if (((plusFlags and 0x1c00) xor 0xc00) > 2048 && (outer as p_2).i(onMinusValue) || (plusFlags and 0xc00) == 2048) 1 else 0)
        var minusClick: Any? = impl.O()
        val empty = id.e_2.d
        // Re-create the click handler when its inputs changed.
        if (minusKeysChanged != 0 || minusClick === empty) {
            minusClick = ConditionalClick(minusEnabled, onMinusValue, 0)
            impl.l0(minusClick)
        }
        val minusAction = minusClick as () -> Unit
        impl.s(false)
        a7.k_2.d(
            R.drawable.ic_core_ui_minus, minusAlpha, minusSize, minusIconSize, minusTint, minusBackground, minusAction,
            zero, false, false, 0L, impl, 12586368, 0, 1792
        )
        impl.Z(-939916858)
        val centerVertically = s_2.t
        val countValue = count
        // When count is null, no text is emitted between the two buttons.
        if (countValue != null) {
            val countModifier = androidx.compose.foundation.layout.a_2.A(modifierCompanion, spacing, 0.0f, spacing, 0.0f, 10)
                .i(VerticalAlignElement(centerVertically))
            // Shown as the plain number, so 3 becomes "3", at size 16 with line height 19.
            val text = countValue.toString()
            val fontSize = x.d_2.y(16)
            val lineHeight = x.d_2.y(19)
            d6.b(
                text, countModifier, a.a_2.s(impl).d(), fontSize, null, n_2.g, null, 0L, null, null, lineHeight, 0,
                false, 0, 0, null, null, impl, 199680, 6, 130000
            )
        }
        impl.s(false)
        val plusEnabled = isPlusEnabled
        val plusAlpha = androidx.compose.ui.draw.a_2.a(modifierCompanion, if (plusEnabled) 1.0f else 0.0f)
        val plusBackground = t_2.c(a.a_2.s(impl).d(), 0.3f)
        val plusTint = a.a_2.s(impl).f()
        val plusSize = j3.e_2(buttonSize)
        val plusIconSize = j3.e_2(spacing)
        impl.Z(-939916020)
        // The plus checks read only flags2: enabled at 0x70000, compared with 131072, and onPlus
        // at 0x380, compared with 256.
        val plusEnabledChanged =
            if (((0x70000 and plusFlags) xor 0x30000) > 131072 && (outer as p_2).h(plusEnabled) || (0x30000 and plusFlags) == 131072) 1 else 0
        val onPlusValue = onPlus
        val plusKeysChanged =
            (if (((plusFlags and 0x380) xor 0x180) > 256 && (outer as p_2).i(onPlusValue) || (plusFlags and 0x180) == 256) 1 else 0) or plusEnabledChanged
        var plusClick: Any? = impl.O()
        if (plusKeysChanged != 0 || plusClick === empty) {
            // Variant 1 here and variant 0 for minus pick ConditionalClick branches that behave
            // alike.
            plusClick = ConditionalClick(plusEnabled, onPlusValue, 1)
            impl.l0(plusClick)
        }
        val plusAction = plusClick as () -> Unit
        impl.s(false)
        a7.k_2.d(
            R.drawable.ic_core_ui_plus, plusAlpha, plusSize, plusIconSize, plusTint, plusBackground, plusAction,
            zero, false, false, 0L, impl, 12586368, 0, 1792
        )
        unnamed.a_2.x(impl, false, true, false, false)

        // Column with the title, the weight, the price and the calories.
        impl.Z(-1180057470)
        // Boolean or evaluates both operands, so impl.g runs for both imageRef and counterRef on
        // every pass; || would skip the second call whenever the first returns true.
        val infoKeysChanged = impl.g(imageRef) or impl.g(counterRef)
        var infoConstraints: Any? = impl.O()
        if (infoKeysChanged || infoConstraints === empty) {
            // Variant 0 ties the info column to imageRef as reference and counterRef as neighbor.
            infoConstraints = ConstraintBuilder(imageRef, counterRef, 0)
            impl.l0(infoConstraints)
        }
        val infoBlock = infoConstraints as (o3.e_2) -> Unit
        impl.s(false)
        val infoModifier = o3.m_2.a(modifierCompanion, infoRef, infoBlock)
        impl.Z(-483455358)
        val columnPolicy = v_2.a(v0.k_2.c, s_2.v, impl)
        impl.Z(-1323940314)
        val columnKey = impl.P
        val columnLocals = impl.o()
        val columnContent = androidx.compose.ui.layout.a_2.i(infoModifier)
        if (!hasApplier) {
            b0.f_2.l0()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.n(nodeFactory)
        } else {
            impl.o0()
        }
        a7.b_2.m0(impl, columnPolicy, setMeasurePolicy)
        a7.b_2.m0(impl, columnLocals, setLocals)
        if (impl.O || impl.O() != columnKey) {
            unnamed.a_2.r(columnKey, impl, columnKey, setCompositeKey)
        }
        unnamed.a_2.s(0, columnContent, i2_2(impl), impl, 2058660585)
        val weightValue = weight
        val priceValue = price
        val caloriesValue = calories
        // The second argument is spacing only when price and calories are both null and weight is
        // null or empty. For example, price null, calories null and weight "" give 10, while any
        // weight text or any price gives 0.
        val titleModifier = androidx.compose.foundation.layout.a_2.A(
            modifierCompanion, 0.0f,
            if (priceValue == null && caloriesValue == null && weightValue.isNullOrEmpty()) spacing else zero,
            0.0f, 0.0f, 13
        )
        val titleSize = x.d_2.y(15)
        val titleLineHeight = x.d_2.y(18)
        val titleColor = a.a_2.s(impl).d()
        val titleValue = title
        val textFlags = flags3
        // Bits of flags3 shifted right by 3 and masked with 0xe are merged with 0xc00; for
        // example, flags3 0x30 gives 6, so 0xc06 is passed.
        d6.b(
            titleValue, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, titleLineHeight, 0,
            false, 0, 0, null, null, impl, ((textFlags shr 3) and 0xe) or 0xc00, 6, 130032
        )
        impl.Z(-939915203)
        // Uses the same null-or-empty test as the title padding, so the weight line and that
        // padding never appear together.
        if (!weightValue.isNullOrEmpty()) {
            val weightSize = x.d_2.y(15)
            val weightLineHeight = x.d_2.y(18)
            val weightColor = a.a_2.s(impl).e()
            d6.b(
                weightValue, null, weightColor, weightSize, null, null, null, 0L, null, null, weightLineHeight, 0,
                false, 0, 0, null, null, impl, ((textFlags shr 18) and 0xe) or 0xc00, 6, 130034
            )
        }
        impl.s(false)
        val detailsModifier = androidx.compose.foundation.layout.a_2.A(modifierCompanion, 0.0f, 5f, 0.0f, 0.0f, 13)
        impl.Z(693286680)
        val detailsPolicy = i1_2.a(horizontalArrangement, centerVertically, impl)
        impl.Z(-1323940314)
        val detailsKey = impl.P
        val detailsLocals = impl.o()
        val detailsContent = androidx.compose.ui.layout.a_2.i(detailsModifier)
        if (!hasApplier) {
            b0.f_2.l0()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.n(nodeFactory)
        } else {
            impl.o0()
        }
        a7.b_2.m0(impl, detailsPolicy, setMeasurePolicy)
        a7.b_2.m0(impl, detailsLocals, setLocals)
        if (impl.O || impl.O() != detailsKey) {
            unnamed.a_2.r(detailsKey, impl, detailsKey, setCompositeKey)
        }
        unnamed.a_2.t(0, detailsContent, i2_2(impl), impl, 2058660585, -303127219)
        // Price and calories share one row below the title; either one can be null, and when both
        // are null the row holds no text.
        if (priceValue != null) {
            val priceText = a7.f_2.n0(priceValue, impl)
            val priceSize = x.d_2.y(16)
            val priceLineHeight = x.d_2.y(19)
            d6.b(
                priceText, null, a.a_2.s(impl).d(), priceSize, null, n_2.g, null, 0L, null, null, priceLineHeight, 0,
                false, 0, 0, null, null, impl, 199680, 6, 130002
            )
        }
        impl.s(false)
        impl.Z(-939914477)
        if (caloriesValue != null) {
            val caloriesModifier = androidx.compose.foundation.layout.a_2.A(modifierCompanion, 13f, 0.0f, 0.0f, 0.0f, 14)
            val caloriesText = cb.a_2.i0(R.string.core_ui_calories, arrayOf<Any>(caloriesValue), impl)
            val caloriesSize = x.d_2.y(14)
            val caloriesLineHeight = x.d_2.y(18)
            d6.b(
                caloriesText, caloriesModifier, a.a_2.s(impl).e(), caloriesSize, null, null, null, 0L, null, null,
                caloriesLineHeight, 0, false, 0, 0, null, null, impl, 3120, 6, 130032
            )
        }
        unnamed.a_2.x(impl, false, false, true, false)
        unnamed.a_2.x(impl, false, false, true, false)
        impl.s(false)

        // Optional label under the column.
        impl.Z(-1981048484)
        val labelValue = label
        // When label is null, nothing is drawn for labelRef, even though that reference was still
        // created above.
        if (labelValue != null) {
            val labelPadding = androidx.compose.foundation.layout.a_2.A(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
            impl.Z(-939913805)
            // Same non-short-circuit or as for the info column, here over infoRef and counterRef.
            val labelKeysChanged = impl.g(infoRef) or impl.g(counterRef)
            var labelConstraints: Any? = impl.O()
            if (labelKeysChanged || labelConstraints === empty) {
                // Variant 1 places the label with infoRef as reference and counterRef as neighbor.
                labelConstraints = ConstraintBuilder(infoRef, counterRef, 1)
                impl.l0(labelConstraints)
            }
            val labelBlock = labelConstraints as (o3.e_2) -> Unit
            impl.s(false)
            // Built on labelPadding rather than the bare modifierCompanion used for the other
            // constrained children.
            val labelModifier = o3.m_2.a(labelPadding, labelRef, labelBlock)
            val labelSize = x.d_2.y(14)
            val labelLineHeight = x.d_2.y(16)
            d6.b(
                labelValue, labelModifier, a.a_2.s(impl).a(), labelSize, null, null, null, 0L, null, null,
                labelLineHeight, 0, false, 0, 0, null, null, impl, 3072, 6, 130032
            )
        }
        impl.s(false)
    }
}
