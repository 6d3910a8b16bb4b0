package kotlin.jvm.internal;

/**
 * Adds no behavior; all five constructor arguments go straight to PropertyReference.
 */
public abstract class v_2 extends PropertyReference implements kotlin.reflect.KMutableProperty {
    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
