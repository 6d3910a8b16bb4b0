/*
 * Supplies zero-argument factories whose invoke() switches on an integer kind and returns a fixed
 * value, a freshly built object, a random UUID string, Unit or null. Callers take one of the
 * prebuilt companion instances, call invoke() and cast the Any? result to the type they expect.
 * Kinds with no branch of their own, including 29 and anything outside 0 to 29, fall to the else
 * branch and return a style value.
 */
package app.ui.compose

import b2.t_2
import app.ui.f1_2
import app.ui.r1_2
import app.animation.a5
import app.animation.e1_2
import app.animation.e6_2
import app.animation.f6_2
import app.animation.s1_2
import java.util.UUID
import kotlin.jvm.internal.Lambda
import app.functions.c2_2
import app.functions.o0
import app.ui.compose2.e0_2
import w2.b0_2

// Argument-less lambdas returning default values; kind selects the value.
class DefaultProviders(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each call runs the branch again. Branches that construct something return a new object every
     * time, and branches that read a field return whatever that field holds at that moment.
     */
    override fun invoke(): Any? {
        val kind = kind
        return when (kind) {
            // Different on every call, so two invocations of RANDOM_ID never share a value.
            0 -> UUID.randomUUID().toString()
            1, 2, 3 -> null
            4 -> o0.a
            5 -> c2_2()
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> {
                // Inside this branch kind is 10, so the inner check picks false.
                val value = when (kind) {
                    10 -> false
                    else -> true
                }
                value
            }
            11 -> e0_2()
            12 -> null
            13 -> f1_2(1L)
            14 -> null
            15 -> r1_2.b_3
            16 -> {
                // Four values come from long literals through androidx.compose.ui.graphics.a_2.c.
                // surfaceColor and contentColor come from t_2 fields.
                val primary = androidx.compose.ui.graphics.a_2.c(4284612846L)
                val primaryVariant = androidx.compose.ui.graphics.a_2.c(4281794739L)
                val secondary = androidx.compose.ui.graphics.a_2.c(4278442694L)
                val secondaryVariant = androidx.compose.ui.graphics.a_2.c(4278290310L)
                val surfaceColor = t_2.c
                val errorColor = androidx.compose.ui.graphics.a_2.c(4289724448L)
                val contentColor = t_2.b
                // Argument order matters: surfaceColor fills four of the thirteen slots and
                // contentColor fills three, and the last slot is true.
                e1_2(
                    primary, primaryVariant, secondary, secondaryVariant,
                    surfaceColor, surfaceColor, errorColor, surfaceColor,
                    contentColor, contentColor, contentColor, surfaceColor, true
                )
            }
            // Boxed as a Float, so callers must cast to Float, not Double.
            17 -> 1.0f
            18 -> {
                // Both arms yield t_2.b, so the wrapped value is the same whatever kind reaches
                // here, and kind 28 repeats this branch.
                val color = when (kind) {
                    18 -> t_2.b
                    else -> t_2.b
                }
                t_2(color)
            }
            19 -> j3.e_2(0)
            20 -> s1_2.a
            21 -> {
                // Here kind is 21, which is not 10, so the inner check yields true.
                val value = when (kind) {
                    10 -> false
                    else -> true
                }
                value
            }
            22 -> null
            23 -> a5()
            24 -> {
                // Kind 24 takes the f6_2.a arm. The final else branch repeats this check with a
                // kind other than 24 and so gets i1.e_2.a.
                val style: b0_2 = when (kind) {
                    24 -> f6_2.a
                    else -> i1.e_2.a
                }
                style
            }
            25 -> e6_2()
            26 -> h1.d_2.a
            // The 29 i1.a_2 fields are passed by position, with i1.a_2.t in both the first and the
            // twentieth slot, so reordering them changes which value each parameter receives.
            27 -> androidx.compose.material3.a_2(
                i1.a_2.t, i1.a_2.j, i1.a_2.u, i1.a_2.k, i1.a_2.e, i1.a_2.w, i1.a_2.l,
                i1.a_2.x, i1.a_2.m, i1.a_2.A, i1.a_2.p, i1.a_2.B, i1.a_2.q, i1.a_2.a,
                i1.a_2.g, i1.a_2.y, i1.a_2.n, i1.a_2.z, i1.a_2.o, i1.a_2.t, i1.a_2.f,
                i1.a_2.d, i1.a_2.b, i1.a_2.h, i1.a_2.c, i1.a_2.i, i1.a_2.r, i1.a_2.s,
                i1.a_2.v
            )
            28 -> {
                val color = when (kind) {
                    18 -> t_2.b
                    else -> t_2.b
                }
                t_2(color)
            }
            else -> {
                // Reached by kind 29 (SECOND_STYLE) and by any kind outside 0 to 28. Since kind is
                // never 24 here, the result is i1.e_2.a.
                val style: b0_2 = when (kind) {
                    24 -> f6_2.a
                    else -> i1.e_2.a
                }
                style
            }
        }
    }

    companion object {
        @JvmField val RANDOM_ID = DefaultProviders(0)
        @JvmField val FIRST_NULL = DefaultProviders(1)
        @JvmField val SECOND_NULL = DefaultProviders(2)
        @JvmField val THIRD_NULL = DefaultProviders(3)
        @JvmField val SHARED_DEFAULT = DefaultProviders(4)
        @JvmField val NEW_INSTANCE = DefaultProviders(5)
        @JvmField val FIRST_UNIT = DefaultProviders(7)
        @JvmField val SECOND_UNIT = DefaultProviders(8)
        @JvmField val THIRD_UNIT = DefaultProviders(9)
        @JvmField val FALSE_VALUE = DefaultProviders(10)
        @JvmField val SECOND_NEW_INSTANCE = DefaultProviders(11)
        @JvmField val FOURTH_NULL = DefaultProviders(12)
        @JvmField val INITIAL_ONE = DefaultProviders(13)
        @JvmField val FIFTH_NULL = DefaultProviders(14)
        @JvmField val STATIC_DEFAULT = DefaultProviders(15)
        @JvmField val LIGHT_COLORS = DefaultProviders(16)
        @JvmField val ONE = DefaultProviders(17)
        @JvmField val FIRST_COLOR = DefaultProviders(18)
        @JvmField val ZERO = DefaultProviders(19)
        @JvmField val MATERIAL_DEFAULT = DefaultProviders(20)
        @JvmField val TRUE_VALUE = DefaultProviders(21)
        @JvmField val SIXTH_NULL = DefaultProviders(22)
        @JvmField val THIRD_NEW_INSTANCE = DefaultProviders(23)
        @JvmField val FIRST_STYLE = DefaultProviders(24)
        @JvmField val FOURTH_NEW_INSTANCE = DefaultProviders(25)
        @JvmField val SECOND_MATERIAL_DEFAULT = DefaultProviders(26)
        @JvmField val LIGHT_COLOR_SCHEME = DefaultProviders(27)
        @JvmField val SECOND_COLOR = DefaultProviders(28)
        @JvmField val SECOND_STYLE = DefaultProviders(29)
    }
}
