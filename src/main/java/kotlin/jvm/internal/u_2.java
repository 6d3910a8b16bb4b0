package kotlin.jvm.internal;

public class u_2 extends t_2 {
    public u_2(kotlin.reflect.KClass owner, String name, String signature) {
        // The owner must also be a g_2, because its f() supplies the owner class.
        super(e_2.NO_RECEIVER, ((g_2) owner).f(), name, signature, !(owner instanceof kotlin.reflect.KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        xh.q_2 getter = b();
        Object[] args = {obj};
        // The getter is called with the receiver as its single argument.
        return ((ai.r_2) getter).call(args);
    }

    public u_2(Class owner, String name, String signature, int flags) {
        super(e_2.NO_RECEIVER, owner, name, signature, flags);
    }
}
