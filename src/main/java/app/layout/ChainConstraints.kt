/*
 * Applies one of seven branches of constraint calls to a scope, chosen by the variant fixed at
 * construction, and the instance itself serves as the (o3.e_2) -> Unit block. Each branch pairs
 * members of scope with members of the stored reference or of scope.c through o3.a_2.b and
 * o3.b_2.b, each call taking a margin and a flag. In every call here, a zero margin goes with flag
 * 6 and a nonzero margin goes with flag 4.
 */
package app.layout

class ChainConstraints(
    val reference: o3.f_2,
    val variant: Int
) : (o3.e_2) -> Unit {

    override fun invoke(scope: o3.e_2) {
        when (variant) {
            0 -> {
                o3.a_2.b(scope.e, reference.d, 0.0f, 6)
                o3.a_2.b(scope.g, reference.f, 0.0f, 6)
                val parentBottom = scope.c.e
                o3.b_2.b(scope.f, parentBottom, 0.0f, 6)
            }
            1 -> {
                // Only variants 1 and 2 call scope.b before their pairings, with "wrap" and
                // "spread" respectively.
                scope.b(o3.r_2("wrap"))
                val parent = scope.c
                val parentStart = parent.d
                o3.a_2.b(scope.e, parentStart, 0.0f, 6)
                o3.a_2.b(scope.g, parent.f, 0.0f, 6)
                val referenceBottom = reference.e
                o3.b_2.b(scope.d, referenceBottom, 10f, 4)
            }
            2 -> {
                scope.b(o3.r_2("spread"))
                val parent = scope.c
                val parentStart = parent.d
                o3.a_2.b(scope.e, parentStart, 0.0f, 6)
                o3.a_2.b(scope.g, parent.f, 0.0f, 6)
                val referenceTop = reference.c
                o3.b_2.b(scope.f, referenceTop, 16f, 4)
            }
            3 -> {
                val start = scope.e
                val referenceEnd = reference.f
                val margin = 20f
                o3.a_2.b(start, referenceEnd, margin, 4)
                val parentTop = scope.c.c
                o3.b_2.b(scope.d, parentTop, margin, 4)
            }
            4 -> {
                // Same as variants 3 and 5 except for the first pairing, which uses margin 0 and
                // flag 6 instead of 20 and 4.
                o3.a_2.b(scope.e, reference.f, 0.0f, 6)
                val parentTop = scope.c.c
                o3.b_2.b(scope.d, parentTop, 20f, 4)
            }
            5 -> {
                val start = scope.e
                val referenceEnd = reference.f
                val margin = 20f
                o3.a_2.b(start, referenceEnd, margin, 4)
                val parentTop = scope.c.c
                o3.b_2.b(scope.d, parentTop, margin, 4)
            }
            else -> {
                // Every variant outside 0 to 5, negatives included, lands here: the variant 3
                // calls plus a third pairing of scope.f with scope.c.e, all with margin 20 and
                // flag 4.
                val start = scope.e
                val referenceEnd = reference.f
                val margin = 20f
                o3.a_2.b(start, referenceEnd, margin, 4)
                val parent = scope.c
                val parentTop = parent.c
                o3.b_2.b(scope.d, parentTop, margin, 4)
                o3.b_2.b(scope.f, parent.e, margin, 4)
            }
        }
    }
}
