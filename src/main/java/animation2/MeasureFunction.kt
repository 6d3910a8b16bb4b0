/*
 * Measures p2 with the a field of the j3.a_2 passed in, then packs the placeable's a_4 and b into
 * one Long. The packed value becomes 0L only when scope.V() is true and block rejects
 * measurable.d(). The high 32 bits and j3.k_2.b of the packed value go to o0 with a z_2 built from
 * the placeable.
 */
package animation2

import kotlin.jvm.internal.Lambda

class MeasureFunction(
    val block: Function1<Any?, Any?>,
    val measurable: q0.r1_2,
) : Lambda<Any?>(3),
    qh.l_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as o2.h0_2
        val placeable =
            (p2 as o2.e0_2).C((p3 as j3.a_2).a)
        val packed =
            if (scope.V()) {
                val apply = block(
                    measurable.d(),
                )
                // block must return a Boolean or this cast throws; false yields 0L, so both halves
                // passed to o0 come out as 0.
                if (!((apply) as Boolean)) {
                    0L
                } else {
                    fm.c1_2.e(
                        placeable.a_4,
                        placeable.b,
                    )
                }
            } else {
                fm.c1_2.e(
                    placeable.a_4,
                    placeable.b,
                )
            }
        return o2.h0_2.o0(
            scope,
            (packed shr 32).toInt(),
            j3.k_2.b(packed),
            z_2(1, placeable),
        )
    }
}
