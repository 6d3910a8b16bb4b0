/*
 * Supplies the constraint blocks that CounterRow attaches to its info column (variant 0) and its
 * label (variant 1). Variant 0 and the default both pass "spread" to scope.b and call o3.e_2.a
 * with reference.e, neighbor.c, margin 10 and flag 20; they differ only in whether the first
 * pairing uses scope.c.d or reference.d. Variant 1 makes three zero-margin pairings before passing
 * "spread".
 */
package app.layout

class ConstraintBuilder(
    val reference: o3.f_2,
    val neighbor: o3.f_2,
    val variant: Int
) : (o3.e_2) -> Unit {

    override fun invoke(scope: o3.e_2) {
        when (variant) {
            0 -> {
                o3.a_2.b(scope.e, scope.c.d, 0.0f, 6)
                scope.b(o3.r_2("spread"))
                o3.e_2.a(scope, reference.e, neighbor.c, 10f, 20)
            }
            1 -> {
                o3.a_2.b(scope.e, reference.f, 0.0f, 6)
                o3.b_2.b(scope.d, reference.c, 0.0f, 6)
                o3.b_2.b(scope.f, neighbor.e, 0.0f, 6)
                scope.b(o3.r_2("spread"))
            }
            else -> {
                o3.a_2.b(scope.e, reference.d, 0.0f, 6)
                scope.b(o3.r_2("spread"))
                val neighborTop = neighbor.c
                o3.e_2.a(scope, reference.e, neighborTop, 10f, 20)
            }
        }
    }
}
