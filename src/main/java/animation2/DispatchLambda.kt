/*
 * Defers a call to one of nine composable functions until a composer is supplied. Each constructor
 * fixes caseIndex and fills the slots arg0 to arg5. The two-argument invoke casts its inputs and
 * routes by caseIndex. Every constructor's parameter order matches the argument order of its
 * target call, so slots like arg5 sit wherever that target expects them. Cases 0 and 4 to 7 are
 * reachable only through the constructor that takes caseIndex; the typed constructors fix 1, 2, 3
 * and 8. The stored updateFlags is reused on every call, and i is never read.
 */
package animation2

import app.model.Button2
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.internal.Lambda
import app.catalog.MenuItem2
import app.ui.menu.ScreenComponentsKt
import theme.AppTheme

/**
 * The slots are typed Any, so a mismatch between a slot and its case surfaces only as
 * ClassCastException when invoke runs.
 */
class DispatchLambda private constructor(
    val caseIndex: Int,
    val arg0: Any,
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val arg4: Any,
    val arg5: Any,
    val updateFlags: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    constructor(
        arg0: androidx.compose.foundation.lazy.a_2,
        arg1: String,
        arg2: MenuItem2,
        arg3: Function2<*, *, *>,
        arg4: Function2<*, *, *>,
        arg5: Function1<*, *>,
        updateFlags: Int,
    ) : this(3, arg0, arg1, arg2, arg3, arg4, arg5, updateFlags)

    /**
     * For cases 0 and 4 to 7 the target takes arg5 second, which is why it is second here;
     * caseIndex comes last.
     */
    constructor(
        arg0: Any,
        arg5: Any,
        arg1: Any,
        arg2: Any,
        arg3: Any,
        arg4: Any,
        updateFlags: Int,
        caseIndex: Int,
    ) : this(caseIndex, arg0, arg1, arg2, arg3, arg4, arg5, updateFlags)

    /**
     * Case 8 is served by the else branch, whose target takes arg5 third.
     */
    constructor(
        arg0: m5.k_2,
        arg1: String,
        arg5: Function1<*, *>,
        arg2: Function0<*>,
        arg3: Function2<*, *, *>,
        arg4: Function1<*, *>,
        updateFlags: Int,
    ) : this(8, arg0, arg1, arg2, arg3, arg4, arg5, updateFlags)

    constructor(
        arg0: v0.w_2,
        arg1: m5.k_2,
        arg2: g1.i4_2,
        arg3: s1.e_2,
        arg5: Function1<*, *>,
        arg4: Function1<*, *>,
        updateFlags: Int,
    ) : this(1, arg0, arg1, arg2, arg3, arg4, arg5, updateFlags)

    constructor(
        arg0: z0.d0_2,
        arg1: Int,
        arg2: AppTheme,
        arg5: Function1<*, *>,
        arg3: qh.m_2,
        arg4: qh.m_2,
        updateFlags: Int,
    ) : this(2, arg0, arg1, arg2, arg3, arg4, arg5, updateFlags)

    fun invoke(composer: androidx.compose.runtime.Composer, i: Int) {
        // The lowest bit is forced on before a0.q_2.R, so stored flags of 6 become 7 and flags of
        // 0 become 1.
        val changedFlags = a0.q_2.R(this.updateFlags or 1)
        // Any caseIndex outside 0 to 7, including 8 and negative values, falls through to the else
        // branch.
        when (this.caseIndex) {
            0 -> b0.f_2.i(
                this.arg0 as q0.r1_2,
                this.arg5 as Function1<Any?, Unit>,
                this.arg1 as v1.l_2,
                this.arg2 as t0_2,
                this.arg3 as u0_2,
                this.arg4 as qh.l_2,
                composer,
                changedFlags,
            )
            1 -> com.bumptech.glide.d_2.y(
                this.arg0 as v0.w_2,
                this.arg1 as m5.k_2,
                this.arg2 as g1.i4_2,
                this.arg3 as s1.e_2,
                this.arg5 as Function1<Any?, Unit>,
                this.arg4 as Function1<Any?, Unit>,
                composer,
                changedFlags,
            )
            2 -> com.bumptech.glide.e_2.g(
                this.arg0 as z0.d0_2,
                this.arg1 as Int,
                this.arg2 as AppTheme,
                this.arg5 as Function1<Any?, Unit>,
                this.arg3 as qh.m_2,
                this.arg4 as qh.m_2,
                composer,
                changedFlags,
            )
            3 -> com.bumptech.glide.c_2.w(
                this.arg0 as androidx.compose.foundation.lazy.a_2,
                this.arg1 as String,
                this.arg2 as MenuItem2,
                this.arg3 as Function2<Any?, Any?, Unit>,
                this.arg4 as Function2<Any?, Any?, Unit>,
                this.arg5 as Function1<Any?, Unit>,
                composer,
                changedFlags,
            )
            4 -> com.bumptech.glide.d_2.e(
                this.arg0 as androidx.compose.foundation.lazy.a_2,
                this.arg5 as String,
                this.arg1 as String,
                this.arg2 as String,
                this.arg3 as Function0<Unit>,
                this.arg4 as Function0<Unit>,
                composer,
                changedFlags,
            )
            5 -> com.bumptech.glide.e_2.E(
                this.arg0 as String,
                this.arg5 as String,
                this.arg1 as ItemList<Nothing>,
                this.arg2 as Button2,
                this.arg3 as Function0<Unit>,
                this.arg4 as Function0<Unit>,
                composer,
                changedFlags,
            )
            6 -> m4_2.b0(
                this.arg0 as String,
                this.arg5 as String,
                this.arg1 as String,
                this.arg2 as Function0<Unit>,
                this.arg3 as Function0<Unit>,
                this.arg4 as AppTheme,
                composer,
                changedFlags,
            )
            7 -> ScreenComponentsKt.ProfileScreen(
                this.arg0 as Function0<Unit>,
                this.arg5 as Function0<Unit>,
                this.arg1 as Function0<Unit>,
                this.arg2 as Function0<Unit>,
                this.arg3 as Function0<Unit>,
                this.arg4 as Function0<Unit>,
                composer,
                changedFlags,
            )
            else -> ScreenComponentsKt.FeedbackScreen(
                this.arg0 as m5.k_2,
                this.arg1 as String,
                this.arg5 as Function1<Any?, Unit>,
                this.arg2 as Function0<Unit>,
                this.arg3 as Function2<Any?, Any?, Unit>,
                this.arg4 as Function1<Any?, Unit>,
                composer,
                changedFlags,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // A non-Composer first argument or a non-Number second throws ClassCastException, and a
        // Long second argument is narrowed with toInt; the result is always Unit.
        invoke(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        return Unit
    }
}
