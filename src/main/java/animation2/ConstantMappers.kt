/*
 * Groups stateless static helpers that turn small integer codes into names, flags or ticks,
 * combine hashes, build strings, and feed values to the composer objects they are given in a fixed
 * order. Most mappers accept only codes starting at 1. Several return the literal text "null" for
 * any other code, while the rest throw NullPointerException, so a caller must know which style a
 * mapper uses. The composer helpers only sequence calls on their arguments and keep nothing
 * between calls.
 */
package animation2

import java.util.ServiceConfigurationError
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics

object ConstantMappers {
    @JvmStatic
    fun normalizeIndex(value: Int): Int = when (value) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun hashFloat(value: Float, seed: Int, multiplier: Int): Int =
        (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun describeBoundsStatus(code: Int): String = when (code) {
        1 -> "BoundReached"
        2 -> "Finished"
        else -> "null"
    }

    @JvmStatic
    fun describeMeasureState(code: Int): String = when (code) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    @JvmStatic
    fun buildFiveStrings(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun hashLong(value: Long, seed: Int, multiplier: Int): Int =
        (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun describeOrientation(code: Int): String = when (code) {
        1 -> "Horizontal"
        2 -> "Vertical"
        else -> "null"
    }

    @JvmStatic
    fun hashBoolean(value: Boolean, seed: Int, multiplier: Int): Int =
        (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun attachNewNode(
        component: qk.e_2,
        composer: j1.p_2,
    ): j1.a0_2 = j1.a0_2(component).also(composer::l0)

    @JvmStatic
    fun describeOverflow(code: Int): String = when (code) {
        1 -> "Wrap"
        2 -> "Expand"
        else -> "null"
    }

    @JvmStatic
    fun parseBackoffPolicy(name: String?): Int = when (name) {
        null -> throw NullPointerException("Name is null")
        "LINEAR" -> 1
        "EXPONENTIAL" -> 2
        else -> throw IllegalArgumentException("No enum constant com.evernote.android.job.patched.internal.JobRequest.BackoffPolicy.$name")
    }

    @JvmStatic
    fun pushIntsAndReadResult(
        composer: j1.p_2,
        first: Int,
        second: Int,
    ): Any? {
        // The first value reaches Z before the second, and whatever O returns, including null, is
        // passed back unchanged.
        composer.Z(first)
        composer.Z(second)
        return composer.O()
    }

    @JvmStatic
    fun describeSizeMode(code: Int): String = when (code) {
        // Uses the same codes and names as describeConstraintSize, but an unknown code yields
        // "null" instead of throwing.
        1 -> "FIXED"
        2 -> "WRAP_CONTENT"
        3 -> "MATCH_CONSTRAINT"
        4 -> "MATCH_PARENT"
        else -> "null"
    }

    @JvmStatic
    fun concatMixed4(a: String?, b: Int, c: String?, d: Int): String =
        StringBuilder(a).append(b).append(c).append(d).toString()

    @JvmStatic
    fun concatMixed5(a: String?, b: Int, c: String?, d: Int, e: String?): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun requireNotNullBuilder(first: String?, second: String?): StringBuilder {
        // A null first value throws before any builder is made, with second used as the expression
        // text; otherwise the result is always a new, empty builder.
        Intrinsics.checkNotNullExpressionValue(first, second)
        return StringBuilder()
    }

    @JvmStatic
    fun loadFirstServiceIterator(): Iterator<*> = try {
        listOf<lk.e0_2>(
            mk.b_2(),
        ).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }

    @JvmStatic
    fun describeBackoffPolicy(code: Int): String = when (code) {
        1 -> "LINEAR"
        2 -> "EXPONENTIAL"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun isMeasuredFlag(value: Int): Boolean = when (value) {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun appendListAndChar(
        builder: StringBuilder,
        value: List<*>?,
        suffix: Char,
    ): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun isLayoutPass(value: Int): Boolean = when (value) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun toLongTicks(value: Int): Long = when (value) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun loadSecondServiceIterator(): Iterator<*> = try {
        listOf<qk.q_2>(
            mk.a_2(),
        ).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }

    @JvmStatic
    fun checkNoElement(value: CoroutineContext.Element?) {
        // Passes only for null; any element, whatever its type, throws ClassCastException.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun describeConstraintSize(code: Int): String = when (code) {
        1 -> "FIXED"
        2 -> "WRAP_CONTENT"
        3 -> "MATCH_CONSTRAINT"
        4 -> "MATCH_PARENT"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun describeClockType(code: Int): String = when (code) {
        1 -> "BASE"
        2 -> "REALTIME"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun recordAndAppend(
        composer: j1.p_2,
        state: r1.c_2,
        targetComposer: j1.p_2,
        slots: Int?,
        changedFlags: Int,
    ) {
        // The composer is wrapped in j1.i2_2 and handed to state.g together with the target
        // composer and slots, and only afterwards is changedFlags pushed on the first composer.
        state.g(j1.i2_2(composer), targetComposer, slots)
        composer.Z(changedFlags)
    }

    @JvmStatic
    fun pushThreeBooleans(
        composer: j1.p_2,
        first: Boolean,
        second: Boolean,
        third: Boolean,
    ) {
        // The three values reach s strictly in argument order.
        composer.s(first)
        composer.s(second)
        composer.s(third)
    }

    @JvmStatic
    fun composeAndWrap(
        composer: j1.p_2,
        flags: Int,
        alignment: v1.f_2,
        condition: Boolean,
        contentComposer: j1.p_2,
        changedFlags: Int,
    ): o2.f0_2 {
        // flags is pushed before the v0.p_2.c call and changedFlags after it, so the call runs
        // between the two pushes; its result is returned unchanged.
        composer.Z(flags)
        val result = v0.p_2.c(alignment, condition, contentComposer)
        composer.Z(changedFlags)
        return result
    }

    @JvmStatic
    fun createIntArray(): IntArray = r.z_2.k(20)

    @JvmStatic
    fun reflectFunction(owner: Class<*>, name: String, descriptor: String, bits: Int): xh.j_2 =
        kotlin.jvm.internal.i0_2.b(
            kotlin.jvm.internal.u_2(
                owner,
                name,
                descriptor,
                bits,
            ),
        )

    @JvmStatic
    fun appendDuration(time: Long, builder: StringBuilder, suffix: String?) {
        // The value from b2.t_2.k is appended through the Object overload; a null suffix is
        // appended as "null".
        builder.append(b2.t_2.k(time) as Any?)
        builder.append(suffix)
    }
}
