/*
 * Stores the arguments for one of two composable calls and replays them when handed a composer.
 * Mode 0 calls b0.f_2.g and any other mode calls com.bumptech.glide.e_2.s, each with the stored
 * tag, flag, callback and both flag ints. Each public constructor fixes the mode, so the fields
 * first to fourth hold different types per mode and are cast back at call time.
 */
package animation2

import ui.appliances.AppliancesKt
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.internal.Lambda
import app.dishes.models.MetaImage

/**
 * Every field is a val, so each replay passes identical arguments and flags.
 */
class ScopedInvokeLambda private constructor(
    val mode: Int,
    val tag: String,
    val first: Any,
    val second: Any,
    val third: Any,
    val flag: Boolean,
    val fourth: Any,
    val callback: dh.e_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    constructor(
        first: ItemList,
        tag: String,
        second: AppliancesKt,
        third: Function1<*, *>,
        flag: Boolean,
        fourth: MetaImage,
        callback: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, tag, first, second, third, flag, fourth, callback, changedFlags, defaultFlags)

    constructor(
        first: v0.w_2,
        flag: Boolean,
        second: v1.l_2,
        third: t0_2,
        fourth: u0_2,
        tag: String,
        callback: qh.l_2,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, tag, first, second, third, flag, fourth, callback, changedFlags, defaultFlags)

    /**
     * changedFlags has its lowest bit forced on before a0.q_2.R, so 0 becomes 1, while
     * defaultFlags is passed through unchanged; i is never read.
     */
    fun invoke(composer: androidx.compose.runtime.Composer, i: Int) = when (this.mode) {
        0 -> b0.f_2.g(
            this.first as v0.w_2,
            this.flag,
            this.second as v1.l_2,
            this.third as t0_2,
            this.fourth as u0_2,
            this.tag,
            this.callback as qh.l_2,
            composer,
            a0.q_2.R(this.changedFlags or 1),
            this.defaultFlags,
        )
        else -> com.bumptech.glide.e_2.s(
            this.first as ItemList,
            this.tag,
            this.second as AppliancesKt,
            this.third as Function1<Any?, Unit>,
            this.flag,
            this.fourth as MetaImage,
            this.callback as Function1<Any?, Unit>,
            composer,
            a0.q_2.R(this.changedFlags or 1),
            this.defaultFlags,
        )
    }

    /**
     * The second argument may be any Number and is narrowed to Int. A non-Number or a non-androidx.compose.runtime.Composer
     * first argument throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any = when (this.mode) {
        // Both branches perform the same call, and the mode is resolved only inside the typed
        // invoke.
        0 -> invoke(p0 as androidx.compose.runtime.Composer, (p1 as Number).toInt())
        else -> invoke(p0 as androidx.compose.runtime.Composer, (p1 as Number).toInt())
    }
}
