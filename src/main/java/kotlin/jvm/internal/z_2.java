/*
 * Abstract one-argument property reference: invoke(obj) returns get(obj), b forwards to the
 * reflected xh.r_2, and computeReflected obtains it from i0_2.d(this).
 */
package kotlin.jvm.internal;

public abstract class z_2 extends d0_2 implements xh.r_2 {
    @Override
    public final xh.q_2 b() {
        return ((xh.r_2) getReflected()).b();
    }

    @Override
    public final xh.c_2 computeReflected() {
        return i0_2.d(this);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
