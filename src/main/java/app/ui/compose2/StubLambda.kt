/*
 * Holds a one-argument lambda that passes its argument to HashCombiner.consume and then throws
 * NullPointerException, so it never returns normally; the four constructor floats are not kept.
 */
package app.ui.compose2

import unnamed.HashCombiner
import kotlin.jvm.internal.Lambda

class StubLambda(
    first: Float,
    second: Float,
    third: Float,
    fourth: Float
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        HashCombiner.consume(p0)
        throw NullPointerException()
    }
}
