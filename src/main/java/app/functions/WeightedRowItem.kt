package app.functions

import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.internal.Lambda

/**
 * Three-argument lambda. Kind 0 returns a modifier, and kind 1 emits one row of cells for a
 * section.
 */
class WeightedRowItem : Lambda<Any?>, qh.l_2 {
    val kind: Int
    val target: Any?
    val enabled: Boolean
    val argument: Any?
    val callback: Function<*>

    constructor(section: us.d_2, enabled: Boolean, onItemClick: Function2<*, *, *>, onItemToggle: us.y_2) : super(3) {
        this.kind = 1
        this.target = section
        this.enabled = enabled
        this.argument = onItemClick
        this.callback = onItemToggle
    }

    /**
     * In this constructor callback must be a Function0. The section constructor's callback is cast
     * to Function1 instead.
     */
    constructor(enabled: Boolean, s: String, role: u2.g_2, function: Function0<Unit>) : super(3) {
        this.kind = 0
        this.enabled = enabled
        this.target = s
        this.argument = role
        this.callback = function
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = v1.i_2.b
        when (kind) {
            0 -> {
                val composer = p2 as j1.p_2
                // The two Z calls are closed by the two s(false) calls below, in reverse order.
                composer.Z(-756081143)
                val indication = composer.l(IndicationLocals.localIndication) as IndicationStyle
                composer.Z(-492369756)
                var interactions = composer.O()
                // A new u0.n_2 is created and passed to l0 only when O() returns id.e_2.d.
                // Otherwise the earlier instance is reused.
                if (interactions === id.e_2.d) {
                    interactions = u0.n_2()
                    composer.l0(interactions)
                }
                composer.s(false)
                val modifier = androidx.compose.foundation.a_2.h(
                    empty, interactions as u0.n_2, indication, enabled,
                    target as String?, argument as u2.g_2?, callback as Function0<*>
                )
                composer.s(false)
                return modifier
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // When bits 0xe of changed are clear, 4 or 2 is added depending on g(scope). For
                // example, changed 0 becomes 4 or 2.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as j1.p_2).g(scope)) 4 else 2)
                } else changed
                // Skips only when dirty masked with 0x5b is exactly 18 and F() is true. For
                // example, dirty 0x12 can skip, but dirty 4 masks to 0 and always runs.
                if ((dirty and 0x5b) == 18 && (composer as j1.p_2).F()) {
                    (composer as j1.p_2).T()
                } else {
                    val itemModifier = androidx.compose.foundation.lazy.a_2.b(scope, empty)
                    val section = target as us.d_2
                    val enabled = this.enabled
                    val onItemClick = argument as Function2<*, *, *>
                    val onItemToggle = callback as Function1<*, *>
                    val impl = composer as j1.p_2
                    // Row holding one equally weighted cell per entry
                    impl.Z(693286680)
                    val measurePolicy: o2.f0_2 = v0.i1_2.a(v0.k_2.a, rj.s_2.s, impl)
                    impl.Z(-1323940314)
                    val keyHash = impl.P
                    val locals: j1.o1_2 = impl.o()
                    val factory: j1.b_2 = q2.f_2.b
                    val content: r1.c_2 = androidx.compose.ui.layout.a_2.i(itemModifier)
                    // Throws unless a_4 is a androidx.compose.runtime.Applier.
                    if (impl.a_4 !is androidx.compose.runtime.Applier) {
                        b0.f_2.l0()
                        throw NullPointerException()
                    }
                    impl.c0()
                    if (impl.O) {
                        impl.n(factory)
                    } else {
                        impl.o0()
                    }
                    a7.b_2.m0(impl, measurePolicy, q2.f_2.e)
                    a7.b_2.m0(impl, locals, q2.f_2.d)
                    val setKeyHash: f2.f0_2 = q2.f_2.f
                    // keyHash is written only when impl.O is true or O() differs from it.
                    if (impl.O || impl.O() != keyHash) {
                        unnamed.a_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    unnamed.a_2.t(0, content, j1.i2_2(impl), impl, 2058660585, -2118281830)
                    for (item in section.c as Iterable<us.s_2>) {
                        // Every entry gets weight 1.0 and so an equal share of the row. With three
                        // entries, each takes one third.
                        val weight = 1.0f
                        if (!(weight > 0.0)) {
                            val message = unnamed.a_2.i("invalid weight ", weight, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        val element = LayoutWeightElement(
                            if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true
                        )
                        a7.f_2.o(
                            item.k, item.l, item.m, item.n, item.o, item.p, item.z, item.y,
                            ns.b0_2(onItemClick, item, section, 1),
                            ns.e_2(onItemToggle, item, 4), enabled, element, impl, 0, 0, 0
                        )
                    }
                    unnamed.a_2.x(impl, false, false, true, false)
                    impl.s(false)
                }
                return Unit
            }
        }
    }
}
