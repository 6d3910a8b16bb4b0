/*
 * Renders the search bar's composable content in one of two forms, chosen by the constructor that
 * built it. The first form forwards a color, modifier and body to FlowOwnerD.render. The second
 * lays out a clickable full-size box holding a text label and a search icon, both coloured from
 * the theme read through the composer. The fields are fixed at construction, and the tag each
 * constructor sets decides which branch invoke takes.
 */
package app.adapters

import com.google.android.gms.internal.measurement.m4_2

import app.animation.d6
import app.animation.h3_2

import cachesync.k3_2

import kotlin.jvm.internal.Lambda

class SearchBarContent : Lambda<Unit>, Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Set to 0 or 1 by the constructors and read by invoke to pick the branch.
     */
    val tag: Int
    /**
     * Holds the modifier in the first form and the click callback in the second, while label holds
     * the body or the text; both are untyped, so invoke casts them back according to tag.
     */
    val content: Any?
    val label: Any?
    val color: Long
    val changed: Int

    constructor(color: Long, modifier: v1.l_2, body: Function2<*, *, *>, changed: Int) : super(2) {
        tag = 0
        this.color = color
        content = modifier
        label = body
        this.changed = changed
    }

    constructor(onClick: Function0<*>, text: String, color: Long, changed: Int) : super(2) {
        tag = 1
        content = onClick
        label = text
        this.color = color
        this.changed = changed
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        when (tag) {
            0 -> {
                val modifier = content as v1.l_2
                val body = label as Function2<*, *, *>
                val color = color
                // changed or 1 sets the lowest bit, so 4 becomes 5, and the result goes through
                // a0.q_2.R before rendering.
                FlowOwnerD.render(color, modifier, body, composer, a0.q_2.R(changed or 1))
                return
            }
            else -> {
                // When flags masked with 0xb equal 2 and the composer reports it can skip, the
                // whole body is skipped; flags 2 or 6 qualify, flags 3 do not.
                if ((flags and 0xb) == 2) {
                    val skippingComposer = composer as j1.p_2
                    if (skippingComposer.F()) {
                        skippingComposer.T()
                        return
                    }
                }
                val baseModifier = v1.i_2.b
                val fillModifier = androidx.compose.foundation.layout.f_2.e(baseModifier)
                val composerImpl = composer as j1.p_2
                composerImpl.Z(-733896802)
                val onClick = content as Function0<*>
                val onClickChanged = composerImpl.i(onClick)
                val objectOf = composerImpl.O()
                // Reuses the remembered click handler unless the callback changed
                val value = if (onClickChanged || objectOf == id.e_2.d) {
                    unnamed.a_2.f(17, onClick, composerImpl)
                } else {
                    objectOf
                }
                // Paired with the Z call above, so the group around the remembered value is
                // balanced before the layout starts.
                composerImpl.s(false)
                val clickAction = value as Function0<*>?
                val clickableModifier = m4_2.U0(fillModifier, clickAction)
                val text = label as String
                // In this branch the color field is read as the text's font size.
                val fontSize = color
                composerImpl.Z(733328855)
                val measurePolicy = v0.p_2.c(rj.s_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = q2.f_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(clickableModifier)
                if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                }
                composerImpl.c0()
                // When the composer's O flag is set, a new node is created from the factory;
                // otherwise o0 runs instead.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                a7.b_2.m0(composerImpl, measurePolicy, q2.f_2.e)
                a7.b_2.m0(composerImpl, localMap, q2.f_2.d)
                val setHash = q2.f_2.f
                // The composite key hash is written again only when the O flag is set or when the
                // stored slot no longer matches it.
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    unnamed.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                unnamed.a_2.s(0, skippableUpdate, j1.i2_2(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The same 16f goes to the text's padding call and again to f_2.o on the icon
                // modifier.
                val spacing = 16f
                val textModifier = boxScope.b(
                    androidx.compose.foundation.layout.a_2.A(baseModifier, 48f, 0.0f, spacing, 0.0f, 10),
                    rj.s_2.m
                )
                composerImpl.Z(1009051187)
                val themeLocal: k3_2 = wn.e_2.c
                // The theme is read through the composer; the text colour comes from its e() and
                // the icon tint below from d().
                val theme = composerImpl.l(themeLocal) as wn.b_2
                composerImpl.s(false)
                val textColor = theme.e()
                val lineHeight = x.d_2.y(22)
                d6.b(
                    text, textModifier, textColor, fontSize, null, b3.n_2.d,
                    null, 0L, null, null, lineHeight, 0,
                    false, 0, 0, null, null, composerImpl, 196608, 6, 130000
                )
                val iconModifier = boxScope.b(
                    androidx.compose.foundation.layout.f_2.o(
                        androidx.compose.foundation.layout.a_2.A(baseModifier, 18f, 0.0f, 0.0f, 0.0f, 14),
                        spacing
                    ),
                    rj.s_2.m
                )
                // The painter is built from the changed field, not from the flags passed to
                // invoke.
                val painter = com.bumptech.glide.d_2.l1(changed, composerImpl)
                composerImpl.Z(1009051187)
                val iconTheme = composerImpl.l(themeLocal) as wn.b_2
                composerImpl.s(false)
                h3_2.a(
                    painter, "search", iconModifier, iconTheme.d(),
                    composerImpl, 56, 0
                )
                // Ends the layout opened above; both early returns come before any group is
                // opened.
                unnamed.a_2.x(composerImpl, false, true, false, false)
                return
            }
        }
    }
}
