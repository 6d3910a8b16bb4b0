/*
 * Stores the arguments of several different composable calls in one Function2 object, and when
 * Compose invokes it, replays the call that kind selects. Three constructors fill the same seven
 * untyped slots plus enabled and changedFlags. The second constructor always yields kind 1, the
 * third always yields kind 4, and the first takes kind explicitly. invoke casts each slot back to
 * the type its branch expects, so a slot holding the wrong runtime type fails with
 * ClassCastException only when invoke runs.
 */
package app.animation

import java.io.Serializable
import kotlin.jvm.internal.Lambda

// Several composable lambdas share this class; kind selects which one runs.
internal class DispatchingComposable : Lambda<Unit>, Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Kinds 0 to 3 have their own branches, and every other value, including the 4 set by the
     * third constructor, takes the else branch.
     */
    private val kind: Int
    private val enabled: Boolean
    /**
     * Kind 0 forwards this unchanged, while the other branches pass changedFlags or 1 through
     * a0.q_2.R, so for example 4 becomes 5 before that call.
     */
    private val changedFlags: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val seventh: Any?

    constructor(
        first: String,
        second: Serializable,
        third: String,
        fourth: String,
        fifth: String,
        sixth: Any?,
        enabled: Boolean,
        seventh: yn.d_2,
        changedFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.enabled = enabled
        this.seventh = seventh
        this.changedFlags = changedFlags
    }

    constructor(
        first: String,
        enabled: Boolean,
        second: String,
        third: String,
        fourth: q0.e_2,
        fifth: vo.f_2,
        sixth: kotlinx.collections.immutable.ImmutableList<*>,
        seventh: Function0<Unit>,
        changedFlags: Int
    ) : super(2) {
        // The kind 1 branch casts the slots back in exactly this parameter order.
        this.kind = 1
        this.first = first
        this.enabled = enabled
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changedFlags = changedFlags
    }

    constructor(
        first: v0.t_2,
        second: m5.k_2,
        third: mt.a_2,
        enabled: Boolean,
        fourth: Function0<Unit>,
        fifth: Function0<Unit>,
        sixth: Function1<Any?, Unit>,
        seventh: Function1<Any?, Unit>,
        changedFlags: Int
    ) : super(2) {
        this.kind = 4
        this.first = first
        this.second = second
        this.third = third
        this.enabled = enabled
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        when (kind) {
            0 -> {
                // The 0xb mask keeps bits 0, 1 and 3, and the check passes only when bit 1 alone
                // remains: flags 6 gives 2 and passes, while 3 or 10 do not. If composerImpl.F()
                // then returns true, T() is called and this pass emits nothing.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // The fifth and seventh slots are not passed directly: they are wrapped in a
                // ContentLambda with selector 4 and given to x.d_2.m with key 433906483, and the
                // result becomes the fifth argument.
                ContainerLayout(
                    enabled,
                    changedFlags,
                    first as Function2<androidx.compose.runtime.Composer, Int, Unit>,
                    fourth as qh.l_2,
                    x.d_2.m(composer, 433906483, ContentLambda(fifth as qh.l_2, 4, seventh as a.a_2)),
                    second as Function2<androidx.compose.runtime.Composer, Int, Unit>,
                    sixth as ContainerState,
                    third as Function2<androidx.compose.runtime.Composer, Int, Unit>,
                    composer,
                    24576
                )
            }
            1 -> {
                com.bumptech.glide.e_2.m(first as String, enabled, second as String, third as String, fourth as q0.e_2, fifth as vo.f_2, sixth as kotlinx.collections.immutable.ImmutableList<Nothing>, seventh as Function0<Unit>, composer, a0.q_2.R(changedFlags or 1))
            }
            2 -> {
                // Kinds 2 and 3 share the first constructor but read its slots differently: here
                // second is an ImmutableList and sixth a nullable Int, while kind 3 reads both as
                // String.
                j0.e_2.i(first as String, second as kotlinx.collections.immutable.ImmutableList<Nothing>, third as String, fourth as String, fifth as String, sixth as Int?, enabled, seventh as iq.r_2, composer, a0.q_2.R(changedFlags or 1))
            }
            3 -> {
                a7.k_2.k(first as String, second as String, third as String, fourth as String, fifth as String, sixth as String, enabled, seventh as ar.o_2, composer, a0.q_2.R(changedFlags or 1))
            }
            else -> {
                us.v0_2.e(first as v0.t_2, second as m5.k_2, third as mt.a_2, enabled, fourth as Function0<Unit>, fifth as Function0<Unit>, sixth as Function1<Any?, Unit>, seventh as Function1<Any?, Unit>, composer, a0.q_2.R(changedFlags or 1))
            }
        }
    }
}
