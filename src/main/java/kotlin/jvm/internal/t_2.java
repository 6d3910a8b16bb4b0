/*
 * Abstract property reference taking one argument. invoke(obj) reads the property through
 * get(obj), while b and d forward to the reflected object, which computeReflected builds from
 * i0_2.b(this). getReflected must yield an xh.j_2, or those casts throw.
 */
package kotlin.jvm.internal;

public abstract class t_2 extends v_2 implements xh.j_2 {
    public t_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final xh.q_2 b() {
        return ((xh.j_2) getReflected()).b();
    }

    @Override
    public final xh.c_2 computeReflected() {
        return i0_2.b(this);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final xh.i_2 d() {
        return ((xh.j_2) getReflected()).d();
    }
}
