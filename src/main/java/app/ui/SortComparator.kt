/*
 * Provides several comparison orders behind one `Comparator`, chosen by `kind`. The `context`
 * argument supplies the map, delegate comparator, toggle group or function that each order needs.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsNode
import app.sorting.IndexedEntry
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/** Comparators shared by several call sites; [kind] selects the ordering. */
class SortComparator(val kind: Int, val context: Any?) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(x0: Any?, x1: Any?): Int {
        return when (kind) {
            0 -> {
                // Keys are widened to `Long` before lookup. A missing key yields null, which
                // `compareValues` places before any value.
                val map = context as Map<*, *>
                compareValues(
                    map[(x0 as Number).toLong()] as Comparable<*>?,
                    map[(x1 as Number).toLong()] as Comparable<*>?,
                )
            }
            1 -> {
                // Ties from the delegate are broken by semantics node id, so equal nodes still get
                // a fixed order.
                val firstCompare = (context as Comparator<Any?>).compare(x0, x1)
                if (firstCompare == 0) compareValues((x0 as SemanticsNode).id, (x1 as SemanticsNode).id) else firstCompare
            }
            2 -> (x0 as IndexedEntry).index - (x1 as IndexedEntry).index
            3 -> {
                val aView = x0 as MaterialButton
                val aView1 = x1 as MaterialButton
                // Unchecked buttons sort before checked ones (false before true), then unpressed
                // before pressed, then by child index in the group.
                var result = (aView.isChecked).compareTo(aView1.isChecked)
                if (result == 0) {
                    result = (aView.isPressed).compareTo(aView1.isPressed)
                    if (result == 0) {
                        result = (context as MaterialButtonToggleGroup).indexOfChild(aView).compareTo((context as MaterialButtonToggleGroup).indexOfChild(aView1))
                    }
                }
                result
            }
            4 -> ((context as (Any?, Any?) -> Any?)(x0, x1) as Number).toInt()
            else -> {
                val selector = context as (Any) -> Any
                // Both keys compare as strings, so 10 sorts before 9; a null input fails at `!!`.
                val first = selector(x0!!).toString()
                compareValues(first, selector(x1!!).toString())
            }
        }
    }
}
