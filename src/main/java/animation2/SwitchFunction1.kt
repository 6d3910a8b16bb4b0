/*
 * A one-argument function whose behaviour depends on kind: 0 tests the argument for equality with
 * value, 1 and 2 require a Number argument and return value, and any other kind returns value
 * unconditionally.
 */
package animation2

import kotlin.jvm.internal.Lambda

class SwitchFunction1(
    val kind: Int,
    val value: Any,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any = when (this.kind) {
        0 -> (o == this.value)
        // toInt only enforces the cast; a non-Number argument throws ClassCastException.
        1 -> this.value.also { (o as Number).toInt() }
        2 -> this.value.also { (o as Number).toInt() }
        else -> this.value
    }
}
