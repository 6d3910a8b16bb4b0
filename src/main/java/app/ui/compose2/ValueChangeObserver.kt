package app.ui.compose2

import locals.LocalsConsumer
import locals.LocalsReadScope

/**
 * Helper class for detecting changes in a value and triggering callbacks.
 */
class ValueChangeObserver(val onChange: (Any?) -> Unit) : LocalsConsumer {
    /**
     * Starts as null, so a first read of null does not call onChange.
     */
    var lastValue: ObservedValue? = null

    override fun onLocalsUpdated(scope: LocalsReadScope) {
        val current = scope.read(ObservedLocals.key) as ObservedValue?
        if (current != lastValue) {
            lastValue = current
            onChange(current)
        }
    }

    /**
     * Two observers holding the same callback compare equal whatever their lastValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeObserver) return false
        return other.onChange == onChange
    }

    override fun hashCode(): Int {
        return onChange.hashCode()
    }
}
