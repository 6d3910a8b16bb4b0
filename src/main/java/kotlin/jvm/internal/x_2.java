/*
 * Abstract property reference with no receiver argument: invoke() reads the property through
 * get(), b forwards to the reflected xh.p_2, and computeReflected obtains that object from
 * i0_2.a.e(this).
 */
package kotlin.jvm.internal;

public abstract class x_2 extends d0_2 implements xh.p_2 {
    public x_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final xh.o_2 b() {
        return ((xh.p_2) getReflected()).b();
    }

    @Override
    public final xh.c_2 computeReflected() {
        return i0_2.a.e(this);
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
