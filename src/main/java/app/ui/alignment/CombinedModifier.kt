package app.ui.alignment

import androidx.compose.ui.Modifier

/**
 * The combination of two [Modifier]s when one modifier "wraps" around another.
 *
 * That is the modifiers that [outer] contains will surround the layout bounded by the
 * modifiers that [inner] contains.
 */
class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier
) : Modifier {

    /**
     * Order matters: operation sees every element of outer before any of inner.
     */
    override fun foldIn(initial: Any, operation: Function2<Any, Modifier.Element, Any>): Any {
        // call operation for outer modifier first and then inner modifier
        val outerAccumulator = outer.foldIn(initial, operation)
        return inner.foldIn(outerAccumulator, operation)
    }

    override fun all(predicate: Function1<Modifier.Element, kotlin.Boolean>): kotlin.Boolean {
        // Short-circuits, so inner is not visited once outer fails the predicate.
        return outer.all(predicate) && inner.all(predicate)
    }

    override fun equals(other: Any?): kotlin.Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    /**
     * The hash is not symmetric, so swapping outer and inner gives a different hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * Gives "[a, b]" for elements a then b, and "[]" when there are none.
     */
    override fun toString(): String =
        "[" + (foldIn("") { acc, element -> if ((acc as String).isEmpty()) "$element" else "$acc, $element" } as String) +
                "]"
}
