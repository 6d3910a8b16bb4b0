package kotlin.jvm.internal;

/**
 * Adds no behavior; all five constructor arguments go straight to d0_2.
 */
public abstract class v_2 extends d0_2 implements xh.k_2 {
    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
