/*
 * Exposes an enum constants array as a read-only List, answering contains and indexOf in constant
 * time by checking the slot at the element's ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for size ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) === element

    /**
     * Assumes ordinal order: for [A, B, C], indexOf(C) checks entries[2] and returns 2.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
