package app.functions

import androidx.compose.ui.platform.AndroidComposeView
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.android.gms.internal.measurement.m4_2
import app.animation.d6
import app.animation.i4_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * Runs one composable call chosen by kind. The two-argument invoke takes the composer and an Int
 * of flags.
 */
class ComposableSlot : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    val target: Any?
    val changed: Int
    val argument: Any?
    val kind: Int
    /**
     * This constructor always sets kind to 1, so target must be a y0.e0_2.
     */
    constructor(changed: Int, target: y0.e0_2, argument: Any?) : super(2) {
        this.target = target; this.changed = changed; this.argument = argument; this.kind = 1
    }
    constructor(target: Any?, argument: Any?, changed: Int, kind: Int) : super(2) {
        this.target = target; this.argument = argument; this.changed = changed; this.kind = kind
    }
    /**
     * Throws ClassCastException unless p1 is a androidx.compose.runtime.Composer and p2 is a Number.
     */
    override fun invoke(p1: Any?, p2: Any?) { this.invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt()) }

    fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Any kind without its own branch goes to the last branch, which casts target to v0.w_2
        // and argument to ws.w_2.
        when (kind) {
            // The low bit of changed is set before R is applied, so changed 6 is passed through R
            // as 7.
            0 -> androidx.compose.foundation.a_2.a(target as v1.l_2, argument as Function1<*,*>,
                composer, a0.q_2.R(changed or 1))
            1 -> {
                // The body runs unless flags under mask 0b1011 equal 0b0010 and F() returns true.
                // In that case T() is called instead. For example, flags 6 gives 0b0010, while
                // flags 3 gives 0b0011 and always runs.
                if ((flags and 0b1011) != 0b0010 || !(composer as j1.p_2).F()) {
                    (target as y0.e0_2).e(
                        changed, argument,
                        composer, 64,
                    )
                } else (composer as j1.p_2).T()
            }
            2 -> d1.e_2.a(target as w2.e_2, argument as List<*>, composer, a0.q_2.R(changed or 1))
            3 -> d6.a(target as w2.b0_2, argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1))
            // The array is copied first, so the callee never gets this lambda's own array
            // instance.
            4 -> { val values = target as Array<j1.r1_2>
                a.a_2.b(
                    values.copyOf(), argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1)
                )
            }
            5 -> a.a_2.a(target as j1.r1_2, argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1))
            6 -> (target as r1.c_2).a(argument, composer, a0.q_2.R(changed) or 1)
            7 -> androidx.compose.ui.platform.u0_2.a(target as AndroidComposeView, argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1))
            8 -> a7.d_2.g(target as List<*>, argument as Collection<*>, composer, a0.q_2.R(changed or 1))
            9 -> {
                if ((flags and 0b1011) != 0b0010 || !(composer as j1.p_2).F()) {
                    // Keeps bits 1 to 3 of changed and sets bit 6. For example, changed 7 becomes
                    // 6 or 64, which is 70.
                    val entry = target as m5.k_2; val destination = entry.b
                    (destination as BottomSheetNavigator.Destination).content.invoke(argument as v0.w_2, entry,
                        composer, (changed and 0b1110) or 0b1000000,
                    )
                } else (composer as j1.p_2).T()
            }
            10 -> com.bumptech.glide.d_2.k(target as m5.p_2, argument as i4_2, composer, a0.q_2.R(changed or 1))
            11 -> wn.e_2.b(target as wn.b_2, argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1))
            12 -> b0.f_2.l(target as v0.j1_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            13 -> com.bumptech.glide.d_2.P(target as ep.c0_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            14 -> a7.k_2.j(target as v0.t_2, argument as cp.i_2, composer, a0.q_2.R(changed or 1))
            15 -> kp.i_2.f(target as lp.r_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            16 -> fm.c1_2.b(target as x5.f_2, argument as Function2<*,*,*>, composer, a0.q_2.R(changed or 1))
            17 -> a7.j_2.y(target as xp.a_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            18 -> a7.k_2.c(target as String, argument as v1.a_2,
                composer, a0.q_2.R(changed or 1)
            )
            19 -> m4_2.C(target as xp.k_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            21 -> com.bumptech.glide.e_2.C(target as v0.j1_2, argument as sq.a0_2,
                composer, a0.q_2.R(changed or 1),
            )
            22 -> com.bumptech.glide.c_2.t(target as Int?, argument as Function1<*,*>, composer, a0.q_2.R(changed or 1))
            23 -> m4_2.W(target as mr.c_2, argument as Function0<*>, composer, a0.q_2.R(changed or 1))
            24 -> j0.e_2.c(target as v0.t_2, argument as bs.g_2, composer, a0.q_2.R(changed or 1))
            25 -> com.bumptech.glide.d_2.u(target as v1.l_2, argument as z0.d0_2,
                composer, a0.q_2.R(changed or 1)
            )
            26 -> rd.g_2.m(target as androidx.compose.foundation.lazy.a_2, argument as us.e_2, composer, a0.q_2.R(changed or 1))
            27 -> j0.e_2.e(target as ss.j_2, argument as rs.k_2, composer, a0.q_2.R(changed or 1))
            28 -> j0.e_2.z(target as ss.a_2, argument as Function1<*, *>,
                composer, a0.q_2.R(changed or 1)
            )
            else -> com.bumptech.glide.d_2.n(target as v0.w_2, argument as ws.w_2,
                composer, a0.q_2.R(changed or 1),
            )
        }
    }
}
