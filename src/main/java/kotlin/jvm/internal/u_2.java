/*
 * Mutable property reference with one receiver whose get and set run through the reflective getter
 * and setter calls. It is created unbound (NO_RECEIVER), either from a KClass, whose Java class
 * becomes the owner, or from a Java Class with explicit flags.
 */
package kotlin.jvm.internal;

public class u_2 extends MutablePropertyReference1 {
    public u_2(kotlin.reflect.KClass owner, String name, String signature) {
        // The owner must also be a ClassBasedDeclarationContainer, because its getJClass() supplies the owner class.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof kotlin.reflect.KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        kotlin.reflect.KProperty1.Getter getter = getGetter();
        // The receiver is the getter's only argument; set passes the receiver and then the value
        // to the setter.
        Object[] args = {obj};
        return ((kotlin.reflect.KCallable) getter).call(args);
    }

    @Override
    public void set(Object obj, Object value) {
        getSetter().call(obj, value);
    }

    public u_2(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
