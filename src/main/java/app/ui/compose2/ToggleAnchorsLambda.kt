/*
 * Registers two anchor positions for a toggle on an AnchorsBuilder, or fails, depending on kind.
 * Kinds 0 and 1 never return normally. Every other kind casts its argument to AnchorsBuilder and
 * adds both anchors through drawAnchors.
 */
package app.ui.compose2

import app.controls.AnchorsBuilder
import app.controls.ToggleValue
import unnamed.HashCombiner
import kotlin.jvm.internal.Lambda

class ToggleAnchorsLambda(val openValue: Float, val closedValue: Float, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                HashCombiner.consume(p1)
                fail()
                throw NullPointerException()
            }
            8 -> {
                drawAnchors(p1 as AnchorsBuilder)
                Unit
            }
            1 -> {
                HashCombiner.consume(p1)
                fail()
                throw NullPointerException()
            }
            else -> {
                drawAnchors(p1 as AnchorsBuilder)
                Unit
            }
        }
    }

    fun drawAnchors(builder: AnchorsBuilder) {
        when (kind) {
            8 -> {
                // Kind 8 maps openValue to ToggleValue.Closed and closedValue to ToggleValue.Open.
                builder.at(openValue, ToggleValue.Closed)
                builder.at(closedValue, ToggleValue.Open)
            }
            else -> {
                // Every other kind that reaches here uses Boolean anchor values: false at
                // openValue and true at closedValue.
                builder.at(openValue, false)
                builder.at(closedValue, true)
            }
        }
    }

    // The kinds that reach this have no body and always fail.
    fun fail() {
        when (kind) {
            0 -> throw NullPointerException()
            1 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
